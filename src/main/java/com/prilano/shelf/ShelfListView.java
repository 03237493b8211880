package com.prilano.shelf;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The shelf screen that DownloadFile is built with.
 */
public class ShelfListView extends AppCompatActivity {
}

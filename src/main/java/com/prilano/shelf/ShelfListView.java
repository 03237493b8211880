package com.prilano.shelf;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the shelf screen, which is not part of this code: a plain screen that DownloadFile
 * is built with.
 */
public class ShelfListView extends AppCompatActivity {
}

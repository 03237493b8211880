package com.prilano.download;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The e-book download screen that xDownloadFile is built with.
 */
public class EbookDownloadActivity extends AppCompatActivity {
}

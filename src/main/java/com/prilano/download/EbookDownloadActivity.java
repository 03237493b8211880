package com.prilano.download;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the e-book download screen, which is not part of this code: a plain screen that
 * xDownloadFile is built with.
 */
public class EbookDownloadActivity extends AppCompatActivity {
}

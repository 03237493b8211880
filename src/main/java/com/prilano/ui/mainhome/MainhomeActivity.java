package com.prilano.ui.mainhome;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;

/**
 * Main home page: shows the library site's page that KEY_BUNDLE_URL names, relative to
 * MyApp.URL_DRM.
 */
public class MainhomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Its own WebViewClient keeps link taps inside this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(((MyApp) getApplication()).URL_DRM + getIntent().getStringExtra("KEY_BUNDLE_URL"));
    }
}

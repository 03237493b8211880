package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen that opens with what it is given: KEY_BUNDLE_TITLE as its title and
 * KEY_BUNDLE_NID as its text.
 */
public class ReuseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("KEY_BUNDLE_TITLE");
        // Without KEY_BUNDLE_TITLE, the screen keeps its default title.
        if (title != null) {
            setTitle(title);
        }
        TextView txt = new TextView(this);
        // A missing KEY_BUNDLE_NID leaves the text empty.
        txt.setText(getIntent().getStringExtra("KEY_BUNDLE_NID"));
        setContentView(txt);
    }
}

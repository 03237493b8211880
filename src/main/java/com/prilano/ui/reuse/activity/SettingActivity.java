/*
 * Shows a switch that reads and writes one boolean in a private preferences file.
 */
package com.prilano.ui.reuse.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.ilovelibrary.v3.patch1.nr.R;

/**
 * Sets the reading mode that MyApp.startReadBook_ reads.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        SharedPreferences preferences = getSharedPreferences("PREF_SETTING_MODE_READ", MODE_PRIVATE);
        SwitchCompat switchModeRead = findViewById(R.id.switch_mode_read);
        // Defaults to off when the key was never written.
        switchModeRead.setChecked(preferences.getBoolean("KEY_PREF_SETTING_MODE_READ", false));
        // Each flip is saved at once with apply, which updates memory now and writes to disk in
        // the background.
        switchModeRead.setOnCheckedChangeListener((view, isChecked) ->
                preferences.edit().putBoolean("KEY_PREF_SETTING_MODE_READ", isChecked).apply());
    }
}

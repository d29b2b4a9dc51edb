/*
 * Shows the preference screen from the preferences XML, whose values the platform keeps in the
 * default shared preferences.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.galnotia.android.library.R;

/**
 * The app's settings: the largest attachment WebActivity shares.
 */
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}

package com.galnotia.android.DaciaWiegandt;

import android.app.Application;

import com.galnotia.android.library.R;
import com.parse.Parse;

/**
 * The app's start: connects the Parse client to the backend named in the settings.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}

/*
 * Lists event records from a Parse query adapter and passes taps to ItemClickListener.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.galnotia.android.adapter.RegisterForEventAdapter;
import com.galnotia.android.model.Event;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class RegisterForEventActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        setContentView(R.layout.register_for_event_activity_layout);
        ParseQueryAdapter<Event> adapter = new RegisterForEventAdapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.register_for_event_list);
        view.setAdapter(adapter);
        // The screen ends after the click wiring. Unlike the other list screens, it keeps no root
        // layout and makes no applyTheme call.
        view.setOnItemClickListener(new ItemClickListener(this));
    }
}

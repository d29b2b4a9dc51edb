/*
 * Lists events from a Parse query through EventsAdapter. Item taps are handed to the shared
 * ItemClickListener, and the root layout is themed by the base class at the end of onCreate.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.EventsAdapter;
import com.galnotia.android.model.Event;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class EventsActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow(true);

        // Must come before the findViewById calls below, which search this inflated layout.
        setContentView(R.layout.events_activity_layout);

        ParseQueryAdapter<Event> adapter = new EventsAdapter(this);
        adapter.loadObjects();

        ListView listView = (ListView) findViewById(R.id.events_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickListener(this));

        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

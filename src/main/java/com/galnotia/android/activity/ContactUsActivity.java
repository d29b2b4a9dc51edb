/*
 * Lists contact entries loaded by a Parse query through ContactUsAdapter. Taps go to the shared
 * ItemClickListener, and the inherited theme is applied to the root layout as the last step.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.ContactUsAdapter;
import com.galnotia.android.model.ContactUs;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class ContactUsActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow(true);

        setContentView(R.layout.contact_us_activity_layout);
        ParseQueryAdapter<ContactUs> adapter = new ContactUsAdapter(this);
        adapter.loadObjects();

        ListView listView = (ListView) findViewById(R.id.contact_us_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickListener(this));

        // The cast assumes the layout's rootlayout view is a LinearLayout; any other view type
        // would throw ClassCastException here.
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

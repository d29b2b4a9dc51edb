/*
 * Shows consultant records from the Parse backend as a tappable list, using the window setup and
 * theme step inherited from BaseActivity. The adapter's query supplies the rows, and
 * ItemClickListener receives the taps.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.NewConsultantAdapter;
import com.galnotia.android.model.Consultant;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class NewConsultantActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        setContentView(R.layout.new_consultant_activity_layout);
        ParseQueryAdapter<Consultant> adapter = new NewConsultantAdapter(this);
        // Starts the adapter's query in the background, so the list can be bound while still empty
        // and fill in once results arrive.
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.new_consultant_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

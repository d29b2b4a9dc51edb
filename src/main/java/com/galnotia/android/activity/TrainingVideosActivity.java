/*
 * Shows a list of TrainingVideo records fetched through a Parse query adapter, sends item taps to
 * a shared ItemClickListener, and then passes the root layout to the base class for theming.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.TrainingVideosListAdapter;
import com.galnotia.android.model.TrainingVideo;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class TrainingVideosActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        setContentView(R.layout.training_videos_activity_layout);
        ParseQueryAdapter<TrainingVideo> adapter = new TrainingVideosListAdapter(this);
        // Starts the query, whose results arrive asynchronously; the adapter refreshes the list
        // when they arrive, so attaching it to the ListView afterwards still shows them.
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.training_videos_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

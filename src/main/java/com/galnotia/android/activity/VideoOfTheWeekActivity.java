/*
 * Shows a list of VideoOfTheWeek records fetched through a Parse query adapter, sends item taps to
 * a shared ItemClickListener, and then passes the root layout to the base class for theming.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.VideoOfTheWeekListAdapter;
import com.galnotia.android.model.VideoOfTheWeek;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class VideoOfTheWeekActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        setContentView(R.layout.video_of_the_week_activity_layout);
        ParseQueryAdapter<VideoOfTheWeek> adapter = new VideoOfTheWeekListAdapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.video_of_the_week_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        // Runs after setContentView and the lookup above, so the root layout it receives is the
        // inflated view rather than null.
        super.applyTheme(rootLayout);
    }
}

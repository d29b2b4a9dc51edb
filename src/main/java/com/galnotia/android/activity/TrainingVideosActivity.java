package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.TrainingVideosAdapter;
import com.galnotia.android.model.TrainingVideo;
import com.galnotia.android.util.ListItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class TrainingVideosActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHomeButtonEnabled(true);
        setContentView(R.layout.training_videos_activity_layout);
        ParseQueryAdapter<TrainingVideo> adapter = new TrainingVideosAdapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.training_videos_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ListItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyBackground(rootLayout);
    }
}

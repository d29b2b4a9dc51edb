package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.TeamBuildingAdapter;
import com.galnotia.android.model.TeamBuildingItem;
import com.galnotia.android.util.ListItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class TeamBuildingActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHomeButtonEnabled(true);
        setContentView(R.layout.team_building_activity_layout);
        ParseQueryAdapter<TeamBuildingItem> adapter = new TeamBuildingAdapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.team_building_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ListItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyBackground(rootLayout);
    }
}

/*
 * Shows a list of TeamBuilding records fetched through a Parse query adapter, sends item taps to a
 * shared ItemClickListener, and then passes the root layout to the base class for theming.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.TeamBuildingListAdapter;
import com.galnotia.android.model.TeamBuilding;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class TeamBuildingActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        // The layout must be set before the findViewById calls below, because those calls would
        // otherwise return null.
        setContentView(R.layout.team_building_activity_layout);
        ParseQueryAdapter<TeamBuilding> adapter = new TeamBuildingListAdapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.team_building_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

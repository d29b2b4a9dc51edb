package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.Special2Adapter;
import com.galnotia.android.model.Special2Item;
import com.galnotia.android.util.ListItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class Special2Activity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHomeButtonEnabled(true);
        // Shares the layout of the first special list
        setContentView(R.layout.special1_activity_layout);
        ParseQueryAdapter<Special2Item> adapter = new Special2Adapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.special1_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ListItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyBackground(rootLayout);
    }
}

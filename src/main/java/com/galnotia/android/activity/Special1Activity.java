package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.Special1Adapter;
import com.galnotia.android.model.Special1Item;
import com.galnotia.android.util.ListItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class Special1Activity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHomeButtonEnabled(true);
        setContentView(R.layout.special1_activity_layout);
        ParseQueryAdapter<Special1Item> adapter = new Special1Adapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.special1_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ListItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyBackground(rootLayout);
    }
}

/*
 * Lists Special2 records from a Parse query adapter, borrowing the first special screen's layout
 * and list and then applying the inherited theme.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.Special2ListAdapter;
import com.galnotia.android.model.Special2;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class Special2Activity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        // Shares the layout of the first special list
        setContentView(R.layout.special1_activity_layout);
        ParseQueryAdapter<Special2> adapter = new Special2ListAdapter(this);
        adapter.loadObjects();
        // This id comes from the borrowed layout. If setContentView pointed elsewhere and this id
        // stayed the same, findViewById would return null and setAdapter would throw.
        ListView view = (ListView) findViewById(R.id.special1_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

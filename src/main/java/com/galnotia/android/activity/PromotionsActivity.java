/*
 * Lists promotion records fetched through a Parse query adapter, sends taps to ItemClickListener,
 * and then hands the layout's root to the inherited theme step.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.PromotionsAdapter;
import com.galnotia.android.model.Promotion;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class PromotionsActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        setContentView(R.layout.promotions_activity_layout);
        ParseQueryAdapter<Promotion> adapter = new PromotionsAdapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.promotions_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ItemClickListener(this));
        // The root can only be found after setContentView; before it there are no views and
        // findViewById returns null.
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

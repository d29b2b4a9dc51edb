/*
 * Lists catalog items from a Parse query through CatalogsAdapter. Taps go to the shared
 * ItemClickListener, and the base class themes the root layout at the end of onCreate.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.CatalogsAdapter;
import com.galnotia.android.model.MKCatalogItem;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class MKCatalogsActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow(true);

        setContentView(R.layout.mk_catalogs_activity_layout);

        ParseQueryAdapter<MKCatalogItem> adapter = new CatalogsAdapter(this);
        // Starts loading in the background; the list fills when the results arrive after the
        // adapter is attached.
        adapter.loadObjects();

        ListView listView = (ListView) findViewById(R.id.mk_catalogs_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickListener(this));

        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

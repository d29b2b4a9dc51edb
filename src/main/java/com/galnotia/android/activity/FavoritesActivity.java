/*
 * Lists favorites loaded by a Parse query through FavoritesAdapter. Item taps use the shared
 * ItemClickListener, and the base class themes the root layout once the list is wired.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.FavoritesAdapter;
import com.galnotia.android.model.Favorite;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class FavoritesActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow(true);

        // Inflating first gives the findViewById lookups below a view tree to search.
        setContentView(R.layout.favorites_activity_layout);
        ParseQueryAdapter<Favorite> adapter = new FavoritesAdapter(this);
        adapter.loadObjects();

        ListView listView = (ListView) findViewById(R.id.favorites_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

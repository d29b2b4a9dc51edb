/*
 * Lists WebAndSocialMedia records through a Parse query adapter and opens a tapped row with
 * ItemClickListener.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.WebAndSocialMediaListAdapter;
import com.galnotia.android.model.WebAndSocialMedia;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class WebAndSocialMediaActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        setContentView(R.layout.web_and_social_media_activity_layout);
        ParseQueryAdapter<WebAndSocialMedia> adapter = new WebAndSocialMediaListAdapter(this);
        // The load starts before the adapter is attached to the list.
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.web_and_social_media_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new ItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        // The theme needs rootLayout, which can only be found after setContentView.
        super.applyTheme(rootLayout);
    }
}

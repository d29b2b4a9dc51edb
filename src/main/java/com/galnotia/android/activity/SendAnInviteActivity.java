/*
 * Lists invite records from a Parse query adapter. The fetch starts before the list is bound, taps
 * go to ItemClickListener, and the root layout is themed last.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.SendAnInviteAdapter;
import com.galnotia.android.model.Invite;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class SendAnInviteActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow(true);
        setContentView(R.layout.send_an_invite_activity_layout);
        ParseQueryAdapter<Invite> adapter = new SendAnInviteAdapter(this);
        adapter.loadObjects();
        ListView view = (ListView) findViewById(R.id.send_an_invite_list);
        view.setAdapter(adapter);
        // A new listener instance is created for each screen and receives this activity as its
        // argument.
        view.setOnItemClickListener(new ItemClickListener(this));
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

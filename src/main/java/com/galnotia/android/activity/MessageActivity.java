/*
 * Lists messages from a Parse query through MessagesAdapter. Taps go to the shared
 * ItemClickListener, and the inherited theme is applied to the root layout last.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.MessagesAdapter;
import com.galnotia.android.model.Message;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class MessageActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes false to setupWindow, where the other list screens here pass true.
        setupWindow(false);

        setContentView(R.layout.message_activity_layout);

        ParseQueryAdapter<Message> adapter = new MessagesAdapter(this);
        adapter.loadObjects();

        ListView listView = (ListView) findViewById(R.id.message_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

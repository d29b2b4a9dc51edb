/*
 * Shows calendar and newsletter entries in a list. After the base activity's window setup, it
 * inflates the layout and starts the Parse query through CalendarAndNewsletterAdapter. It then
 * attaches the adapter and a shared ItemClickListener to the list, and finally passes the root
 * layout to the inherited applyTheme.
 */
package com.galnotia.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.CalendarAndNewsletterAdapter;
import com.galnotia.android.model.CalendarAndNewsletter;
import com.galnotia.android.util.ItemClickListener;
import com.galnotia.android.library.R;
import com.parse.ParseQueryAdapter;

public class CalendarAndNewsletterActivity extends BaseActivity {
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow(true);

        setContentView(R.layout.calendar_and_newsletter_activity_layout);

        ParseQueryAdapter<CalendarAndNewsletter> adapter = new CalendarAndNewsletterAdapter(this);
        // Starts the query in the background, and rows appear when it returns, so attaching the
        // adapter only afterwards still shows them.
        adapter.loadObjects();

        ListView listView = (ListView) findViewById(R.id.calendar_and_newsletter_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickListener(this));

        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        super.applyTheme(rootLayout);
    }
}

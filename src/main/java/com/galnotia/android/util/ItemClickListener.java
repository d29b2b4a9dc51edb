package com.galnotia.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.galnotia.android.activity.WebActivity;

/**
 * Opens a tapped row from the ItemHolder on its tag: its url in WebActivity, or else its detail
 * (a phone number) in the dialer. Rows without a holder open nothing.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity activity;

    public ItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!(view.getTag() instanceof ItemHolder)) {
            return;
        }
        ItemHolder holder = (ItemHolder) view.getTag();
        if (holder.getUrl() != null) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("name", holder.getName());
            intent.putExtra("url", holder.getUrl());
            intent.putExtra("name2", holder.getDetail() != null ? holder.getDetail() : holder.getDescription());
            intent.putExtra("share", true);
            activity.startActivity(intent);
        } else if (holder.getDetail() != null) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + holder.getDetail())));
        }
    }
}

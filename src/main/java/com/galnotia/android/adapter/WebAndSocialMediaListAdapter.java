package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.library.R;
import com.galnotia.android.model.WebAndSocialMedia;
import com.galnotia.android.util.ImageFallbacks;
import com.galnotia.android.util.ItemHolder;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;

public class WebAndSocialMediaListAdapter extends ParseQueryAdapter{

	public WebAndSocialMediaListAdapter(Context context) {
		super(context,
				new QueryFactory<WebAndSocialMedia>() {
					// Base adapter's load query: records whose username field matches the
					// signed-in user, in ascending name order.
					public ParseQuery create() {
						ParseQuery<WebAndSocialMedia> query = new ParseQuery<WebAndSocialMedia>(WebAndSocialMedia.class);
						query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
						query.addAscendingOrder("name");
						return query;
					}
				});
	}

	@Override
	public View getItemView(ParseObject object, View v, ViewGroup parent) {
		return bindView((WebAndSocialMedia)object, v, parent);
	}
	
	public View bindView(WebAndSocialMedia object, View v, ViewGroup parent){
        if (v == null) {
            // Only a null view is inflated; a recycled row is refilled.
            v = View.inflate(getContext(), R.layout.web_and_social_media_row_layout, null);
        }
        super.getItemView(object, v, parent);
        
        // New holder each bind, so a reused row's tag holds only this record's values.
        ItemHolder holder = new ItemHolder();
        holder.setName(object.getName());
        // Without its own URL the item falls back to one derived from its link
        if(object.getUrl() == null){
        	holder.setUrl(ImageFallbacks.fromLink(object.getLink()));
        }else{
        	holder.setUrl(object.getUrl());
        }
        
		v.setTag(holder);
        
        TextView textView = (TextView) v.findViewById(R.id.web_and_social_media_name);
        textView.setText(object.getName());
        
        return v;
	}
}

/*
 * Shows Event records fetched from Parse in a list view. getItemView casts each record and hands
 * it to bindEventRow. That method reuses or inflates a row, tags it with an ItemHolder of name,
 * detail and icon URL, and shows only the name. When the record has an image file, it loads that
 * file into the row's ParseImageView in the background.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.Event;
import com.galnotia.android.util.ImageFallbacks;
import com.galnotia.android.util.ItemHolder;
import com.galnotia.android.library.R;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseImageView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;

public class EventsAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public EventsAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<Event>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(Event.class);
                // The username comes from the current user each time the query is built.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindEventRow(
      Event item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // Only rows the list cannot recycle are inflated.
        row = View.inflate(getContext(), R.layout.events_row_layout, null);   
    }
    
    // Whatever view the base class returns is not used.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    // Detail is kept in the holder but not shown in this row.
    holder.setDetail(item.getDetail());
    // Without an icon URL of its own, the item gets one chosen by its type.
    String icon = item.getIconUrl() == null ? ImageFallbacks.iconUrlFor(item.getType()) : item.getIconUrl();
    holder.setUrl(icon);
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.events_name);
    nameTextView.setText(item.getName());
    
    ParseImageView iconImageView = (ParseImageView) row.findViewById(R.id.iconimage);
    final ParseFile imageFile = item.getParseFile("image");
    // Set even when null, so that a reused row drops the image of the item it showed before.
    iconImageView.setParseFile(imageFile);
		// Loading starts only when an "image" file is set.
		if (imageFile != null) {
        // ParseImageView fetches and draws the file itself; the callback only hears when that is
        // done.
        iconImageView.loadInBackground(new GetDataCallback() {
			@Override
			public void done(byte[] data, ParseException e) {
			}
		});          
    }
		
  return row;
  }
  
  @Override
  public View getItemView(ParseObject object, View v, ViewGroup parent) {
    return bindEventRow((Event) object, v, parent);
  }
}

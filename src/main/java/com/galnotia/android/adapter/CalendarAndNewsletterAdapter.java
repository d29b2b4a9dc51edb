/*
 * Shows CalendarAndNewsletter records fetched from Parse in a list view. The base
 * ParseQueryAdapter runs the query the factory builds and asks getItemView for each row.
 * getItemView casts the record and hands it to bindCalendarAndNewsletterRow. That method reuses or
 * inflates a row, tags it with an ItemHolder, shows the name and starts loading the record's image
 * file.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.CalendarAndNewsletter;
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

public class CalendarAndNewsletterAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public CalendarAndNewsletterAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<CalendarAndNewsletter>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(CalendarAndNewsletter.class);
                // The username is read each time the query is built, not when the adapter is made.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindCalendarAndNewsletterRow(
      CalendarAndNewsletter item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // A new row is inflated only when the list passes no recycled view; a recycled row keeps
        // its old contents until they are overwritten below.
        row = View.inflate(getContext(), R.layout.calendar_and_newsletter_row_layout, null);   
    }
    
    // The view returned by the base class is ignored; this row is what gets returned.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    // With no icon URL of its own, the item gets one picked from its type.
    String icon = item.getIconUrl() == null ? ImageFallbacks.iconUrlFor(item.getType()) : item.getIconUrl();
    holder.setUrl(icon);
    // A fresh holder replaces any tag a recycled row carried.
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.calendar_and_newsletter_name);
    nameTextView.setText(item.getName());
    
    ParseImageView iconImageView = (ParseImageView) row.findViewById(R.id.iconimage);
    final ParseFile imageFile = item.getParseFile("image");
    // Set even when null, so that a reused row drops the image of the item it showed before.
    iconImageView.setParseFile(imageFile);
		// Only an "image" file loads.
		if (imageFile != null) {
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
    return bindCalendarAndNewsletterRow((CalendarAndNewsletter) object, v, parent);
  }
}

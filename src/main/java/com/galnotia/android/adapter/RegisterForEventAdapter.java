/*
 * Shows Event2 records fetched from Parse in a list view. getItemView casts each record and passes
 * it to bindRegisterForEventRow. That method reuses or inflates a row, tags it with an ItemHolder
 * of name and icon URL, and sets only the name text; no image is loaded.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.Event2;
import com.galnotia.android.util.ImageFallbacks;
import com.galnotia.android.util.ItemHolder;
import com.galnotia.android.library.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;

public class RegisterForEventAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public RegisterForEventAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<Event2>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(Event2.class);
                // The username is read from the current user each time the query is built.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindRegisterForEventRow(
      Event2 item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // A row is inflated only when none is recycled.
        row = View.inflate(getContext(), R.layout.register_for_event_row_layout, null);   
    }
    
    // The base class's returned view is discarded.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    // With no icon URL of its own, the item gets one chosen by its type.
    String icon = item.getIconUrl() == null ? ImageFallbacks.iconUrlFor(item.getType()) : item.getIconUrl();
    holder.setUrl(icon);
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.register_for_event_name);
    nameTextView.setText(item.getName());
    
		
  return row;
  }
  
  @Override
  public View getItemView(ParseObject object, View v, ViewGroup parent) {
    return bindRegisterForEventRow((Event2) object, v, parent);
  }
}

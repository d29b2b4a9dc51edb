/*
 * Shows Message records fetched from Parse in a list view. getItemView casts each record and
 * passes it to bindMessageRow. That method formats the creation time, reuses or inflates a row,
 * fills the text and date views, and starts loading the message's image file in the background.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.Message;
import com.galnotia.android.library.R;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseImageView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;

public class MessagesAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public MessagesAdapter(Context context) {
        // Only the current user's messages, newest first
        super(context, new ParseQueryAdapter.QueryFactory<Message>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(Message.class);
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                // createdAt is the creation time Parse records for each object.
                query.addDescendingOrder("createdAt");
                return query;
            }
        });
    }

  public View bindMessageRow(
      Message item, View convertView, ViewGroup parent) {
	    // The pattern gives the abbreviated weekday and month, the day of month, and 12-hour time
	    // with an AM/PM marker.
	    final String dateFormat = "E, MMM d, h:mm aa";
	    final String dateString = DateFormat.format(dateFormat, item.getCreatedAt()).toString();
	    
    View row = convertView;
    if (row == null) {    	
        // A row is inflated only when the list has none to recycle.
        row = View.inflate(getContext(), R.layout.message_row_layout, null);   
    }
    
    // The base class's return value is not used.
    super.getItemView(item, row, parent);

    TextView nameTextView = (TextView) row.findViewById(R.id.message_name);
    // The message text goes into the view with id message_name.
    nameTextView.setText(item.getText());
    
    TextView createdAtTextView = (TextView) row.findViewById(R.id.message_created_at);
    createdAtTextView.setText(dateString);
    
    ParseImageView iconImageView = (ParseImageView) row.findViewById(R.id.iconimage);
    final ParseFile imageFile = item.getParseFile("image");
    // Set even when null, so that a reused row drops the image of the item it showed before.
    iconImageView.setParseFile(imageFile);
		// Rows whose message has no image file skip loading.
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
    return bindMessageRow((Message) object, v, parent);
  }
}

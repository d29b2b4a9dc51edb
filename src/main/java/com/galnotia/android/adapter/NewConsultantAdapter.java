/*
 * Shows Consultant records fetched from Parse in a list view. getItemView casts each record and
 * passes it to bindNewConsultantRow. That method reuses or inflates a row, tags it with an
 * ItemHolder of name and icon URL, and sets the name text. When the record has an image file, it
 * loads that file in the background.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.Consultant;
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

public class NewConsultantAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public NewConsultantAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<Consultant>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(Consultant.class);
                // The username is read from the current user at the time the query is built.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindNewConsultantRow(
      Consultant item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // Inflated only when the list offers no recycled row.
        row = View.inflate(getContext(), R.layout.new_consultant_row_layout, null);   
    }
    
    // The view the base class returns is thrown away.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    // A consultant with no icon URL gets one chosen by its type.
    String icon = item.getIconUrl() == null ? ImageFallbacks.iconUrlFor(item.getType()) : item.getIconUrl();
    holder.setUrl(icon);
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.new_consultant_name);
    nameTextView.setText(item.getName());
    
    ParseImageView iconImageView = (ParseImageView) row.findViewById(R.id.iconimage);
    final ParseFile imageFile = item.getParseFile("image");
    // Set even when null, so that a reused row drops the image of the item it showed before.
    iconImageView.setParseFile(imageFile);
		if (imageFile != null) {
        // ParseImageView fetches and draws the file itself; the callback is invoked once loading
        // finishes.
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
    return bindNewConsultantRow((Consultant) object, v, parent);
  }
}

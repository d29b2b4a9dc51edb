/*
 * Shows Resource records fetched from Parse in a list view. getItemView casts each record to
 * Resource and passes it to bindResourceRow. That method reuses or inflates a row, tags it with an
 * ItemHolder of name and icon URL, and sets the name text. When the record has an image file, it
 * starts loading that file in the background.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.Resource;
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

public class ResourcesAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public ResourcesAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<Resource>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(Resource.class);
                // The current user's username is fetched whenever the query is built.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindResourceRow(
      Resource item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // Inflation happens only when the list gives no recycled row.
        row = View.inflate(getContext(), R.layout.resources_row_layout, null);   
    }
    
    // The base class's returned view is discarded.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    // A resource with no icon URL gets one chosen by its type.
    String icon = item.getIconUrl() == null ? ImageFallbacks.iconUrlFor(item.getType()) : item.getIconUrl();
    holder.setUrl(icon);
    // A fresh holder replaces any tag a recycled row carried.
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.resources_name);
    nameTextView.setText(item.getName());
    
    ParseImageView iconImageView = (ParseImageView) row.findViewById(R.id.iconimage);
    final ParseFile imageFile = item.getParseFile("image");
    // Set even when null, so that a reused row drops the image of the item it showed before.
    iconImageView.setParseFile(imageFile);
		// The image loads only if the resource has an "image" file.
		if (imageFile != null) {
        // The view draws the file once it is fetched; the callback is only told when loading ends.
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
    return bindResourceRow((Resource) object, v, parent);
  }
}

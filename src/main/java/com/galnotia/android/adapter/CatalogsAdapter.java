/*
 * Shows MKCatalogItem records fetched from Parse in a list view. The base ParseQueryAdapter runs
 * the factory's query and calls getItemView for each row, which casts the record and hands it to
 * bindCatalogRow. That method reuses or inflates a row, tags it with an ItemHolder of name, detail
 * and icon URL, fills three text views and starts loading the record's image file.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.MKCatalogItem;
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

public class CatalogsAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public CatalogsAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<MKCatalogItem>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(MKCatalogItem.class);
                // The current username is read when the query is built, so the filter matches
                // whoever is logged in at that moment.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindCatalogRow(
      MKCatalogItem item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // Inflated only when no recycled row is passed in.
        row = View.inflate(getContext(), R.layout.mk_catalogs_row_layout, null);   
    }
    
    // The base class's returned view is discarded.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    holder.setDetail(item.getDetail());
    // An item without its own icon URL gets one chosen by its type.
    String icon = item.getIconUrl() == null ? ImageFallbacks.iconUrlFor(item.getType()) : item.getIconUrl();
    holder.setUrl(icon);
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.mk_catalogs_name);
    nameTextView.setText(item.getName());
    
    TextView detailTextView = (TextView) row.findViewById(R.id.mk_catalogs_name2);
    detailTextView.setText(item.getDetail());
    
    // The third text view carries the description, which, unlike name and detail, is not put in
    // the holder.
    TextView descriptionTextView = (TextView) row.findViewById(R.id.mk_catalogs_name3);
    descriptionTextView.setText(item.getDescription());

    ParseImageView iconImageView = (ParseImageView) row.findViewById(R.id.iconimage);
    final ParseFile imageFile = item.getParseFile("image");
    // Set even when null, so that a reused row drops the image of the item it showed before.
    iconImageView.setParseFile(imageFile);
		// Only an "image" file loads.
		if (imageFile != null) {
        // ParseImageView fetches and draws the file itself; the callback is only told when loading
        // ends.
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
    return bindCatalogRow((MKCatalogItem) object, v, parent);
  }
}

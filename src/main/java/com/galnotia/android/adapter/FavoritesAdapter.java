/*
 * Shows Favorite records fetched from Parse in a list view. Each row goes through getItemView to
 * bindFavoriteRow. That method reuses or inflates a row, tags it with an ItemHolder of name,
 * detail and icon URL, and sets the name text. If the record has an image file, it starts loading
 * that file in the background.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.Favorite;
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

public class FavoritesAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public FavoritesAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<Favorite>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(Favorite.class);
                // The current user's username is read when the query is built.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindFavoriteRow(
      Favorite item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // A new row is inflated only when no recycled view is passed in.
        row = View.inflate(getContext(), R.layout.favorites_row_layout, null);   
    }
    
    // The base class's return value is ignored.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    holder.setDetail(item.getDetail());
    // Items with no icon URL get one chosen by their type.
    String icon = item.getIconUrl() == null ? ImageFallbacks.iconUrlFor(item.getType()) : item.getIconUrl();
    holder.setUrl(icon);
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.favorites_name);
    nameTextView.setText(item.getName());
    
    ParseImageView iconImageView = (ParseImageView) row.findViewById(R.id.iconimage);
    final ParseFile imageFile = item.getParseFile("image");
    // Set even when null, so that a reused row drops the image of the item it showed before.
    iconImageView.setParseFile(imageFile);
		// Loading starts only for records with an image file; the null case was already handed to
		// setParseFile above.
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
    return bindFavoriteRow((Favorite) object, v, parent);
  }
}

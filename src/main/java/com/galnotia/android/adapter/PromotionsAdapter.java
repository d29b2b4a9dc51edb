/*
 * Shows Promotion records fetched from Parse in a list view. getItemView passes each row to
 * bindPromotionRow. There, a recycled or newly inflated row is tagged with an ItemHolder of name,
 * detail and icon URL, and its name text is set. The record's image file, if any, is loaded into
 * the row in the background.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.Promotion;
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

public class PromotionsAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public PromotionsAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<Promotion>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(Promotion.class);
                // The current username is looked up whenever the query is built.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindPromotionRow(
      Promotion item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // New rows are inflated only when none can be recycled.
        row = View.inflate(getContext(), R.layout.promotions_row_layout, null);   
    }
    
    // Its returned view is not used; the row is bound here.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    // Detail goes into the holder only; no text view shows it.
    holder.setDetail(item.getDetail());
    // A promotion without an icon URL gets one chosen by its type.
    String icon = item.getIconUrl() == null ? ImageFallbacks.iconUrlFor(item.getType()) : item.getIconUrl();
    holder.setUrl(icon);
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.promotions_name);
    nameTextView.setText(item.getName());
    
    ParseImageView iconImageView = (ParseImageView) row.findViewById(R.id.iconimage);
    final ParseFile imageFile = item.getParseFile("image");
    // Set even when null, so that a reused row drops the image of the item it showed before.
    iconImageView.setParseFile(imageFile);
		// Only an "image" file loads.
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
    return bindPromotionRow((Promotion) object, v, parent);
  }
}

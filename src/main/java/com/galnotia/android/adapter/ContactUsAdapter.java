/*
 * Shows ContactUs records fetched from Parse as text-only rows. getItemView casts each record and
 * passes it to bindContactUsRow, which reuses or inflates a row, tags it with an ItemHolder and
 * fills four text views; no image is loaded.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.model.ContactUs;
import com.galnotia.android.util.ItemHolder;
import com.galnotia.android.library.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;

public class ContactUsAdapter extends ParseQueryAdapter {

    // Customize the layout by overriding getItemView
    public ContactUsAdapter(Context context) {
        // Only the current user's entries, sorted by name
        super(context, new ParseQueryAdapter.QueryFactory<ContactUs>() {
            @Override
            public ParseQuery create() {
                ParseQuery query = new ParseQuery(ContactUs.class);
                // The username is taken from the current user whenever the query is built.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addAscendingOrder("name");
                return query;
            }
        });
    }

  public View bindContactUsRow(
      ContactUs item, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {    	
        // Only rows the list cannot recycle are inflated.
        row = View.inflate(getContext(), R.layout.contact_us_row_layout, null);   
    }
    
    // The base class's returned view is dropped.
    super.getItemView(item, row, parent);
    ItemHolder holder = new ItemHolder();  
    holder.setName(item.getName());
    // The phone number is stored in the holder's detail slot.
    holder.setDetail(item.getPhone());
    holder.setInfo(item.getInfo());
    row.setTag(holder);

    TextView nameTextView = (TextView) row.findViewById(R.id.contact_us_name);
    nameTextView.setText(item.getName());
      
    TextView phoneTextView = (TextView) row.findViewById(R.id.phone);
    phoneTextView.setText(item.getPhone());

    // The info text goes into the view with id prepTime.
    TextView infoTextView = (TextView) row.findViewById(R.id.prepTime);
    infoTextView.setText(item.getInfo());     
    
    // The greeting is shown but not stored in the holder.
    TextView greetingTextView = (TextView) row.findViewById(R.id.greeting);
    greetingTextView.setText(item.getGreeting());     
    
  return row;
  }
  
  @Override
  public View getItemView(ParseObject object, View v, ViewGroup parent) {
    return bindContactUsRow((ContactUs) object, v, parent);
  }
}

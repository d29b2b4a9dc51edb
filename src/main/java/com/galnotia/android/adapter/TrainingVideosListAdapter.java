package com.galnotia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotia.android.library.R;
import com.galnotia.android.model.TrainingVideo;
import com.galnotia.android.util.ImageFallbacks;
import com.galnotia.android.util.ItemHolder;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseImageView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;

public class TrainingVideosListAdapter extends ParseQueryAdapter{

	public TrainingVideosListAdapter(Context context) {
		super(context,
				new QueryFactory<TrainingVideo>() {
					// Query the base adapter runs on load: TrainingVideo records whose username
					// equals the signed-in user's, sorted A to Z by name.
					public ParseQuery create() {
						ParseQuery<TrainingVideo> query = new ParseQuery<TrainingVideo>(TrainingVideo.class);
						query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
						query.addAscendingOrder("name");
						return query;
					}
				});
	}

	@Override
	public View getItemView(ParseObject object, View v, ViewGroup parent) {
		// The cast holds since this adapter only queries TrainingVideo.
		return bindView((TrainingVideo)object, v, parent);
	}
	
	public View bindView(TrainingVideo object, View v, ViewGroup parent){
        if (v == null) {
            // Inflated only when no recycled view is passed in; otherwise the old row is refilled.
            v = View.inflate(getContext(), R.layout.training_videos_row_layout, null);
        }
        super.getItemView(object, v, parent);
        
        // New holder per bind so a recycled row's tag carries no earlier record's data.
        ItemHolder holder = new ItemHolder();
        holder.setName(object.getName());
        // Without its own URL the item falls back to one derived from its link
        if(object.getUrl() == null){
        	holder.setUrl(ImageFallbacks.fromLink(object.getLink()));
        }else{
        	holder.setUrl(object.getUrl());
        }
        
		v.setTag(holder);
        
        TextView textView = (TextView) v.findViewById(R.id.training_videos_name);
        textView.setText(object.getName());

		ParseImageView iconImage = (ParseImageView) v
				.findViewById(R.id.iconimage);
		ParseFile imageFile = object.getParseFile("image");
		// Set even when null, so that a reused row drops the image of the item it showed before.
		iconImage.setParseFile(imageFile);
		if (imageFile != null) {
			
			iconImage.loadInBackground(new GetDataCallback() {
				public void done(byte[] data, ParseException e) {
				}
			});
		}
        
		return v;
	}

}

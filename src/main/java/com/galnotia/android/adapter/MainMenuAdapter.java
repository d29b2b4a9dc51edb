/*
 * Shows MenuItem2 entries as icon-and-title rows. The first time a row is made, getView inflates
 * it and caches its two views in a ViewHolder tag. Recycled rows reuse that holder.
 */
package com.galnotia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotia.android.util.MenuItem2;
import com.galnotia.android.library.R;

import java.util.List;

public class MainMenuAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * This is the caller's list itself, not a copy; getCount and getView read it directly.
	 */
	private List<MenuItem2> items;

	static class ViewHolder {
		ImageView icon;
		TextView name;
	}

	public MainMenuAdapter(Context ctx, List<MenuItem2> row) {
		this.items = row;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.main_menu_row_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries the ViewHolder set when it was inflated.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.icon.setImageResource(items.get(position).getIcon());
		viewHolder.name.setText(items.get(position).getTitle());
		return convertView;
	}
}

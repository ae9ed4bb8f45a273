/*
 * Renders drawer entries as rows, each with a thin Roboto label and a marker that shows only for
 * checked items. The count and the rows come from the adapter's own reference to the list passed
 * in.
 */
package com.lorberex.q8;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {
	
	private int layoutResId;
	private LayoutInflater inflater;
	private List<DrawerItem> items;
	private Context context;
	private Typeface typeface;

	public DrawerAdapter (Context context, int layoutResId) {
		this(context, layoutResId, new ArrayList<DrawerItem>());
	}
	
	public DrawerAdapter (Context context, int layoutResId, List<DrawerItem> items) {
		super(context, layoutResId, items);
		this.layoutResId = layoutResId;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		// Only the two- and three-argument constructors load the font; the four-argument one
		// leaves typeface and context null.
		this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Thin.ttf"); 
	}
	
	public DrawerAdapter (Context context, int resource, int textViewResourceId, List<DrawerItem> items) {
		super(context, resource, textViewResourceId, items);
		this.layoutResId = resource;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated for every position; convertView is not reused.
		View layout = inflater.inflate(layoutResId, null);
		DrawerItem item = items.get(position);
		
		TextView txtName = (TextView) layout.findViewById(R.id.layout_item_drawer_txtName);
		txtName.setText(item.getName());
		// A null typeface makes the label use the default font.
		txtName.setTypeface(typeface);
		
		LinearLayout checkBox = (LinearLayout) layout.findViewById(R.id.layout_item_drawer_checkbox);
		if (item.isChecked()) {
			checkBox.setVisibility(View.VISIBLE);
		}
		else {
			// INVISIBLE rather than GONE keeps the marker's space, so unchecked labels stay
			// aligned with checked ones.
			checkBox.setVisibility(View.INVISIBLE);
		}
		return layout;
	}
	
	@Override
	public DrawerItem getItem(int position) {
		return super.getItem(position);
	}
}

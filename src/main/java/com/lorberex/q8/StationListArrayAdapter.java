/*
 * An ArrayAdapter that draws each station-distance wrapper as a title line and a distance line. It
 * keeps the list it was given and reads rows from it directly, so items added to or cleared from
 * that list show after notifyDataSetChanged.
 */
package com.lorberex.q8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorberex.q8.model.Q8StationDistanceWrapper;

import java.text.DecimalFormat;
import java.util.List;

public class StationListArrayAdapter extends ArrayAdapter<Q8StationDistanceWrapper> {
	
	private int layoutResource;
	
	private Context context;
	private List<Q8StationDistanceWrapper> items;

	
	public StationListArrayAdapter(Context context, int layoutResource, List<Q8StationDistanceWrapper> items) {
		super(context, layoutResource, items);
		
		this.context = context;
		this.layoutResource = layoutResource;		
		this.items = items;
	}
	
	/**
	 * Reads the shared list directly; an index past its end throws.
	 */
	@Override
	public Q8StationDistanceWrapper getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		// A recycled row view is reused; a new one is inflated only when none is given.
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(layoutResource, null);
		}
		
		Q8StationDistanceWrapper newsWrapper = items.get(position);
		
		if (newsWrapper != null) {
			TextView listTitle = (TextView)view.findViewById(R.id.station_title_text);
			TextView listDesc = (TextView)view.findViewById(R.id.station_distance_text);
			
			if (listTitle != null) {
				// Example: no name, street "Main St", number "12", zip "1000", city "Town" gives
				// "Main St 12, 1000 Town"; with no street it is just "1000 Town", and with nothing
				// set it is empty.
				if (Utils.isNotEmptyOrNull(newsWrapper.getStation().getName())) {
					listTitle.setText(newsWrapper.getStation().getName());
				} else {
					String resultString = "";
					
					if (Utils.isNotEmptyOrNull(newsWrapper.getStation().getStreet())) {
						resultString += newsWrapper.getStation().getStreet();
						
						if (Utils.isNotEmptyOrNull(newsWrapper.getStation().getNumber())) {
							resultString += " " + newsWrapper.getStation().getNumber();
						}
					}
					
					String city = "";
					if (Utils.isNotEmptyOrNull(newsWrapper.getStation().getCity())) {
						city += newsWrapper.getStation().getCity();
						if (Utils.isNotEmptyOrNull(newsWrapper.getStation().getZip())) {
							city = newsWrapper.getStation().getZip() + " " + city;
						}
					}
					
					if (resultString != null && !Utils.isNotEmptyOrNull(resultString)) {
						resultString = "";
					}
					
					listTitle.setText(Utils.isNotEmptyOrNull(resultString) ? resultString + ", " + city : city);
				}
			}
			
			if (listDesc != null) {
				// The distance is divided by 1000 and labelled km: 1534 gives "1.53 km", and 534
				// gives ".53 km", since "#.00" prints no leading zero.
				listDesc.setText(context.getString(R.string.distance_to) + " " + new DecimalFormat("#.00").format(newsWrapper.getDistance() / 1000.0) + " km");
			}
		}
		
		return view;
	}
	
	

}

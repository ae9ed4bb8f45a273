/*
 * An AlertDialog that shows one station's name, address, phone, fax, services and opening hours,
 * with a cancel button, a details button and a navigate button. The constructor inflates the
 * layout, attaches click, scroll and layout listeners that each get the dialog, and then fills the
 * views through bindStationDetails. The static getters give those listener classes the dialog's
 * private fields. The activity passed in must be a MainActivity, because it is cast.
 */
package com.lorberex.q8;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorberex.q8.model.Q8Station;

import java.util.ArrayList;

import unnamed.InfoDialogLayoutListener;
import unnamed.DismissDialogClickListener;
import unnamed.RouteClickListener;
import unnamed.InfoDialogScrollListener;
import unnamed.ShowOnMapClickListener;

public class StationInfoDialog extends AlertDialog {
	private Q8Station station;
	private Location location;
	private MainActivity mainActivity;
	private View dialogView;
	private Context context;
	private ImageView photoImage;
	private ImageView logoImage;
	private boolean showNavigateButton = false;
	private Button detailsButton;
	private Button navigateButton;
	
	/**
	 * context supplies strings and the cancel label; activity is cast to MainActivity;
	 * showNavigateButton false hides the navigate button.
	 */
	public StationInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, Activity activity, final Q8Station station, final Location location, boolean showNavigateButton) {
		super(context, cancelable, cancelListener);
		dialogView = this.getLayoutInflater().inflate(R.layout.dialog_station_info, null);
		this.setView(dialogView);
		
		// Requested while the dialog is built, since window features cannot be requested once the
		// content is shown.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full width, with height wrapping the content.
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		mainActivity = (MainActivity)activity;
		this.station = station;
		this.location = location;
		this.context = context;
		this.showNavigateButton = showNavigateButton;
		
		photoImage = (ImageView)dialogView.findViewById(R.id.photo_image);
		logoImage = (ImageView)dialogView.findViewById(R.id.logo_image);
		
		// The neutral button, labelled with the cancel string, closes the dialog through
		// DismissDialogClickListener.
		this.setButton(AlertDialog.BUTTON_NEUTRAL, this.context.getString(R.string.general_cancel), new DismissDialogClickListener(this));
		
		detailsButton = (Button)dialogView.findViewById(R.id.open_details_button);
		detailsButton.setOnClickListener(new RouteClickListener(this));
		
		MyScrollView scrollView = (MyScrollView)dialogView.findViewById(R.id.scroll_view);
		scrollView.addOnScrollChangedListener(new InfoDialogScrollListener(this));
		
		navigateButton = (Button)dialogView.findViewById(R.id.navigate_button);
		navigateButton.setOnClickListener(new ShowOnMapClickListener(this));
		
		// Must run after detailsButton and navigateButton are assigned, because it may hide or
		// disable them.
		bindStationDetails();

		AnalyticsManager.getInstance(context).sendView("/StationInfoDialog");
		
		// addOnGlobalLayoutListener throws on an observer that is no longer alive, hence the
		// check.
		ViewTreeObserver vto = dialogView.getViewTreeObserver();
		if (vto.isAlive()) {
			vto.addOnGlobalLayoutListener(new InfoDialogLayoutListener(this));
		}
	}
	
	/**
	 * True when the content fits: content 400 px high in a 500 px scroll view gives true, 600 px
	 * gives false. Before the first layout both heights are 0 and the result is true.
	 */
	public static boolean isContentShorterThanScroll(StationInfoDialog dialog) {
		MyScrollView scrollView = (MyScrollView)dialog.dialogView.findViewById(R.id.scroll_view);
		final int scrollHeight = scrollView.getHeight();
		LinearLayout contentLayout = (LinearLayout)dialog.dialogView.findViewById(R.id.content_layout);
		final int contentHeight = contentLayout.getHeight();
		
		if (contentHeight <= scrollHeight) {
			return true;
		}
		
		return false;
	}

	private void bindStationDetails() {
		TextView name = (TextView)dialogView.findViewById(R.id.name_label);
		TextView street = (TextView)dialogView.findViewById(R.id.street_label);
		TextView city = (TextView)dialogView.findViewById(R.id.city_label);
		TextView phone = (TextView)dialogView.findViewById(R.id.phone_label);
		TextView fax = (TextView)dialogView.findViewById(R.id.fax_label);
			
		// Empty fields use GONE so they leave no gap in the layout.
		if (Utils.isNotEmptyOrNull(station.getName())) {
			name.setText(station.getName());
		} else {
			name.setVisibility(View.GONE);
		}
			
		if (Utils.isNotEmptyOrNull(station.getStreet())) {
			String streetString = "";
			streetString += station.getStreet();
				
			// Street "Main St" with number "12" shows "Main St 12"; the number is dropped when
			// there is no street.
			if (Utils.isNotEmptyOrNull(station.getNumber())) {
				streetString += " " + station.getNumber();
			}
			street.setText(streetString);
		} else {
			street.setVisibility(View.GONE);
		}
			
		if (Utils.isNotEmptyOrNull(station.getCity())) {
			String cityString = "";
			cityString += station.getCity();
				
			// The zip goes in front: city "Town" with zip "1000" shows "1000 Town".
			if (Utils.isNotEmptyOrNull(station.getZip())) {
				cityString = station.getZip() + " " + cityString;
			}
				
			city.setText(cityString);
		} else {
			city.setVisibility(View.GONE);
		}
			
		if (Utils.isNotEmptyOrNull(station.getPhone())) {
			phone.setText(station.getPhone());
		} else {
			// Phone and fax use INVISIBLE, which keeps their space, unlike the GONE used for the
			// other fields.
			phone.setVisibility(View.INVISIBLE);
		}
			
		if (Utils.isNotEmptyOrNull(station.getFax())) {
			fax.setText(station.getFax());
		} else {
			fax.setVisibility(View.INVISIBLE);
		}
			
		LinearLayout servicesLayout = (LinearLayout)dialogView.findViewById(R.id.services_layout);
			
		if (station.getServices() != null && station.getServices().size() > 0) {
			// Each service value is an index into both servicesImgList and the key order of
			// servicesMap, so those two must stay in the same order; an index outside either
			// throws.
			for (int index : station.getServices()) {
				View rowView = this.getLayoutInflater().inflate(R.layout.list_station_service_item, null);

				ImageView serviceIcon = (ImageView)rowView.findViewById(R.id.service_image);
				TextView serviceName = (TextView)rowView.findViewById(R.id.service_name);
				
				serviceIcon.setImageResource(Utils.servicesImgList.get(index));
				serviceName.setText(new ArrayList<String>(Utils.servicesMap.keySet()).get(index));
				
				servicesLayout.addView(rowView);
			}
		} else {
			TextView servicesLabel = (TextView)dialogView.findViewById(R.id.services_label);
			servicesLabel.setVisibility(View.GONE);
		}
			
		LinearLayout timeLayout = (LinearLayout)dialogView.findViewById(R.id.hours_layout);
			
		if (station.getHours() != null && station.getHours().size() > 0) {
			// Hour rows are added only when at least one entry is non-empty; a list holding only
			// empty strings is handled like no hours at all.
			boolean allEmpty = true;
				
			for (String hour : station.getHours()) {
				if (Utils.isNotEmptyOrNull(hour)) {
					allEmpty = false;
				}
			}
				
			if (!allEmpty) {
				int index = 0;
				// The nth hour is labelled with outputDays[n], so more hours than outputDays
				// entries throws.
				for (String hour : station.getHours()) {
					View rowView = this.getLayoutInflater().inflate(R.layout.list_station_hour_item, null);
	    			
					TextView day = (TextView)rowView.findViewById(R.id.day_name);
					TextView hourText = (TextView)rowView.findViewById(R.id.day_hours);

					day.setText(Utils.outputDays[index]);
					hourText.setText(hour);
		    			
					timeLayout.addView(rowView);
					index++;
				}
					
			} else {
				TextView hoursLabel = (TextView)dialogView.findViewById(R.id.day_hours);
				hoursLabel.setVisibility(View.GONE);
			}
		} else {
			TextView hoursLabel = (TextView)dialogView.findViewById(R.id.day_hours);
			hoursLabel.setVisibility(View.GONE);
		}
		
		if (!this.showNavigateButton) {
			this.navigateButton.setVisibility(View.GONE);
		}
		
		// The same 0,0 rule as the map markers: with no position, routing and showing on the map
		// are disabled.
		if (station.getLat() == 0 && station.getLng() == 0) {
			this.detailsButton.setEnabled(false);
			this.navigateButton.setEnabled(false);
		}
	}
	
	public static MainActivity getMainActivity(StationInfoDialog dialog) {
		return dialog.mainActivity;
	}

	public static Q8Station getStation(StationInfoDialog dialog) {
		return dialog.station;
	}
	
	public static Location getLocation(StationInfoDialog dialog) {
		return dialog.location;
	}

	public static View getDialogView(StationInfoDialog dialog) {
		return dialog.dialogView;
	}

	public static ImageView getPhotoImage(StationInfoDialog dialog) {
		return dialog.photoImage;
	}

	public static ImageView getLogoImage(StationInfoDialog dialog) {
		return dialog.logoImage;
	}

	public static Context getDialogContext(StationInfoDialog dialog) {
		return dialog.context;
	}
}

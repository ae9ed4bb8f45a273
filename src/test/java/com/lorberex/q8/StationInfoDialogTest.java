/*
 * Shows StationInfoDialog over a launched MainActivity for hand-built stations and checks what its
 * views do. It covers the photo and logo visibility as the scroll view moves and which labels hide
 * for blank or missing fields. It also covers the hours rows added per day and the directions
 * intent when no position is given. The show helper builds, shows and idles each dialog before
 * anything is asserted.
 */
package com.lorberex.q8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorberex.q8.model.Q8Station;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * StationInfoDialog's rules: which fields hide, when hours rows show, the scroll-driven photo and
 * logo, and the route without a position.
 */
@RunWith(RobolectricTestRunner.class)
public class StationInfoDialogTest {
	/**
	 * Seven entries, one per day from Monday: five weekday hours, then two weekend ones.
	 */
	private static final List<String> WEEK = Arrays.asList("6-22", "6-22", "6-22", "6-22", "6-22", "8-20", "8-20");

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = AppHarness.launch();
	}

	@After
	public void tearDown() {
		AppHarness.close();
	}

	@Test
	public void scrollingShowsTheLogoAwayFromTheTopAndHidesThePhotoAtTheBottom() {
		// Six services and a full week make this dialog's content long, unlike the short one
		// further down.
		StationInfoDialog dialog = show(new Q8Station("u", "Name", "Street", "1", "1000", "City", "BE", "02", "03", 50.8, 4.3, Arrays.asList(2, 3, 2, 3, 2, 3), WEEK, null), true);
		MyScrollView scroll = (MyScrollView) StationInfoDialog.getDialogView(dialog).findViewById(R.id.scroll_view);
		assertEquals(View.VISIBLE, StationInfoDialog.getPhotoImage(dialog).getVisibility());
		// At 50 the logo shows while the photo still does; at the bottom the photo hides; back at
		// 0 the logo hides again.
		scroll.scrollTo(0, 50);
		assertEquals(View.VISIBLE, StationInfoDialog.getLogoImage(dialog).getVisibility());
		assertEquals(View.VISIBLE, StationInfoDialog.getPhotoImage(dialog).getVisibility());
		scroll.scrollTo(0, 100000);
		assertEquals(View.INVISIBLE, StationInfoDialog.getPhotoImage(dialog).getVisibility());
		scroll.scrollTo(0, 0);
		assertEquals(View.INVISIBLE, StationInfoDialog.getLogoImage(dialog).getVisibility());

		// Content that fits hides the photo once laid out.
		StationInfoDialog shortDialog = show(new Q8Station(null, "Name", null, null, null, null, "BE", null, null, 50.8, 4.3, null, null, null), true);
		assertEquals(View.INVISIBLE, StationInfoDialog.getPhotoImage(shortDialog).getVisibility());
	}

	@Test
	public void emptyFieldsHideAndHoursRowsShowOnlyWithSomeHours() {
		// A name of a single space hides the name label just as a missing one would, while an
		// empty phone and a missing fax leave their labels INVISIBLE, keeping their space, rather
		// than GONE.
		View view = StationInfoDialog.getDialogView(show(new Q8Station(null, " ", "Main", null, null, "Town", "", "", null, 0, 0, Arrays.<Integer>asList(), Arrays.asList("", " "), null), false));
		assertEquals(View.GONE, view.findViewById(R.id.name_label).getVisibility());
		assertEquals("Main", text(view, R.id.street_label));
		assertEquals("Town", text(view, R.id.city_label));
		assertEquals(View.INVISIBLE, view.findViewById(R.id.phone_label).getVisibility());
		assertEquals(View.INVISIBLE, view.findViewById(R.id.fax_label).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.services_label).getVisibility());
		// Hours made only of blank entries count as none, so no day rows are added.
		assertEquals(View.GONE, view.findViewById(R.id.day_hours).getVisibility());
		assertEquals(0, ((LinearLayout) view.findViewById(R.id.hours_layout)).getChildCount());
		// Built with showNavigateButton false, so the navigate button is GONE; both buttons are
		// also disabled here.
		assertEquals(View.GONE, view.findViewById(R.id.navigate_button).getVisibility());
		assertFalse(view.findViewById(R.id.open_details_button).isEnabled());
		assertFalse(view.findViewById(R.id.navigate_button).isEnabled());

		view = StationInfoDialog.getDialogView(show(new Q8Station(null, "Name", null, null, "1000", null, "", null, null, 50.8, 4.3, null, Arrays.asList("", "9-17"), null), true));
		assertEquals(View.GONE, view.findViewById(R.id.street_label).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.city_label).getVisibility());
		LinearLayout hours = (LinearLayout) view.findViewById(R.id.hours_layout);
		// An empty Monday and 9-17 on Tuesday give two rows, so once any entry has text a row is
		// added for every entry, and the second is labelled Tuesday.
		assertEquals(2, hours.getChildCount());
		assertEquals("Tuesday", text(hours.getChildAt(1), R.id.day_name));
		assertEquals("9-17", text(hours.getChildAt(1), R.id.day_hours));
	}

	@Test
	public void routeWithoutAPositionGivesOnlyTheDestination() {
		StationInfoDialog dialog = show(new Q8Station(null, "Name", null, null, null, null, "BE", null, null, 50.8, 4.3, null, null, null), true);
		StationInfoDialog.getDialogView(dialog).findViewById(R.id.open_details_button).performClick();
		// With no position, the maps URL carries only daddr with the station's latitude and
		// longitude.
		assertEquals("http://maps.google.com/maps?daddr=50.8,4.3", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	private StationInfoDialog show(Q8Station station, boolean showNavigateButton) {
		StationInfoDialog dialog = new StationInfoDialog(activity, true, null, activity, station, null, showNavigateButton);
		dialog.show();
		AppHarness.idle();
		return dialog;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}

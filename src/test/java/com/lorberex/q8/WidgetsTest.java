/*
 * Robolectric tests of two widgets. One lays out a MyScrollView with tall content, registers
 * listeners, scrolls it and checks which listeners were told. The others build DrawerAdapter rows
 * from DrawerItem lists through each constructor, then read the name text and the check-mark
 * visibility of the inflated rows.
 */
package com.lorberex.q8;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	@Test
	public void scrollViewTellsEachListenerOnceAndSkipsNull() {
		Context context = RuntimeEnvironment.getApplication();
		MyScrollView scroll = new MyScrollView(context, null);
		View content = new View(context);
		// The content is 1000 px tall inside a 100 px viewport, so the view can scroll up to 900
		// px and the scrollTo(0, 50) below is not clamped.
		content.setMinimumHeight(1000);
		scroll.addView(content);
		scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		scroll.layout(0, 0, 100, 100);
		List<MyScrollView> heard = new ArrayList<>();
		MyScrollView.OnScrollChangeListener listener = heard::add;
		scroll.addOnScrollChangedListener(listener);
		// The same listener is added twice and a null once. The expected list holds the scroll
		// view exactly once, so the notification must ignore the duplicate and skip the null.
		scroll.addOnScrollChangedListener(listener);
		scroll.addOnScrollChangedListener(null);

		scroll.scrollTo(0, 50);
		assertEquals(50, scroll.getScrollY());
		assertEquals(Arrays.asList(scroll), heard);
	}

	@Test
	public void drawerRowsShowTheNameAndMarkOnlyCheckedItems() {
		// The two-argument item is checked; the one-argument item must come out unchecked, since
		// row 1's mark is expected to be invisible.
		List<DrawerItem> items = new ArrayList<>(Arrays.asList(new DrawerItem("Diesel", true), new DrawerItem("Car wash")));
		DrawerAdapter adapter = new DrawerAdapter(RuntimeEnvironment.getApplication(), R.layout.item_drawer, items);

		View checked = adapter.getView(0, null, null);
		assertEquals("Diesel", ((TextView) checked.findViewById(R.id.layout_item_drawer_txtName)).getText().toString());
		assertEquals(View.VISIBLE, checked.findViewById(R.id.layout_item_drawer_checkbox).getVisibility());
		// Unchecked rows keep the mark's space.
		assertEquals(View.INVISIBLE, adapter.getView(1, null, null).findViewById(R.id.layout_item_drawer_checkbox).getVisibility());
		// The item is added to the caller's list after the adapter was built, and the count of 3
		// shows the adapter reads that same list.
		items.add(new DrawerItem("Shop"));
		assertEquals(3, adapter.getCount());
	}

	@Test
	public void drawerAdaptersFromTheShorterConstructorsMakeRows() {
		Context context = RuntimeEnvironment.getApplication();
		DrawerAdapter empty = new DrawerAdapter(context, R.layout.item_drawer);
		empty.add(new DrawerItem("Diesel"));
		assertEquals(1, empty.getCount());
		assertEquals("Diesel", ((TextView) empty.getView(0, null, null).findViewById(R.id.layout_item_drawer_txtName)).getText().toString());

		DrawerAdapter withTextId = new DrawerAdapter(context, R.layout.item_drawer, R.id.layout_item_drawer_txtName, Arrays.asList(new DrawerItem("Shop")));
		assertEquals("Shop", ((TextView) withTextId.getView(0, null, null).findViewById(R.id.layout_item_drawer_txtName)).getText().toString());
	}
}

package com.lorberex.q8;

/**
 * Called with the scrolled view after each scroll position change.
 */
public interface MyScrollView$OnScrollChangeListener {
	public void onScrollChanged(MyScrollView scroll);
}

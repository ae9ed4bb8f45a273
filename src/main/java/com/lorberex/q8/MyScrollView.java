/*
 * A ScrollView that calls each registered listener whenever its scroll position changes, passing
 * itself so a listener can read the new position.
 */
package com.lorberex.q8;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class MyScrollView extends ScrollView {
	public interface OnScrollChangeListener {
		public void onScrollChanged(MyScrollView scroll);
	}

	private List<OnScrollChangeListener> scrollListeners = new ArrayList<OnScrollChangeListener>();

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * contains() uses equals, so registering the same listener twice still gives one call per
	 * scroll.
	 */
	public void addOnScrollChangedListener(OnScrollChangeListener callback) {
		if (!scrollListeners.contains(callback))
			scrollListeners.add(callback);
	}
	
	@Override
	protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
		// Listeners run before the superclass handles the change; null entries are skipped.
		for (OnScrollChangeListener listener : scrollListeners) {
			if (listener != null) {
				listener.onScrollChanged(this);
			}
		}
		
		super.onScrollChanged(newX, newY, oldX, oldY);
	}

}

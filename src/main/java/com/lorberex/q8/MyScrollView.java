package com.lorberex.q8;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that tells every registered listener about each scroll change before the superclass
 * handles it.
 */
public class MyScrollView extends ScrollView {
	private List<MyScrollView$OnScrollChangeListener> scrollListeners = new ArrayList<MyScrollView$OnScrollChangeListener>();

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * A listener already in the list, by equals, is not added twice.
	 */
	public void addOnScrollChangedListener(MyScrollView$OnScrollChangeListener callback) {
		if (!scrollListeners.contains(callback))
			scrollListeners.add(callback);
	}
	
	@Override
	protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
		for (MyScrollView$OnScrollChangeListener listener : scrollListeners) {
			if (listener != null) {
				listener.onScrollChanged(this);
			}
		}
		
		super.onScrollChanged(newX, newY, oldX, oldY);
	}

}

/*
 * Wraps the Google Analytics EasyTracker so screens can report activity start and stop, screen
 * views and events through one shared instance. The first call to getInstance binds the tracker to
 * that context and sets a 30-second dispatch period. Later calls reuse that instance and ignore
 * their context argument.
 */
package com.lorberex.q8;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;

public class AnalyticsManager {
	private static AnalyticsManager instance;
	private Context context;
	
	public static AnalyticsManager getInstance(Context context){
		if (instance == null){
			instance = new AnalyticsManager(context);
		}
		return instance;
	}
	
	private AnalyticsManager(Context context){
		this.context = context;
		EasyTracker.getInstance().setContext(context);
		GAServiceManager.getInstance().setDispatchPeriod(30);
	}
	
	public void onStart(Activity activity){
		EasyTracker.getInstance().activityStart(activity);
	}
	
	public void onStop(Activity activity){
		EasyTracker.getInstance().activityStop(activity);
	}
	
	public void sendView(String name){
		EasyTracker easyTracker = EasyTracker.getInstance();
		easyTracker.getTracker().sendView(name);
	}
	
	public void sendEvent(String category, String action){
		EasyTracker easyTracker = EasyTracker.getInstance();
		// Events carry an empty label and a value of 0.
		easyTracker.getTracker().sendEvent(category, action, "", 0l);
	}
}

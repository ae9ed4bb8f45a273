// Stand-in for the Google Analytics v2 SDK's EasyTracker: one tracker; activity starts and stops
// are written to the log.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

    private static EasyTracker instance;

    private final Tracker tracker = new Tracker();
    private Context context;

    private EasyTracker() {
    }

    public static EasyTracker getInstance() {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void activityStart(Activity activity) {
        Log.i(Tracker.TAG, "activity start: " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.i(Tracker.TAG, "activity stop: " + activity.getClass().getSimpleName());
    }

    public Tracker getTracker() {
        return tracker;
    }
}

// Stand-in for the Google Analytics v2 SDK's Tracker: hits are written to the log, not sent.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

    /** The one log tag of the analytics stand-ins. */
    static final String TAG = "Analytics";

    Tracker() {
    }

    public void sendView(String appScreen) {
        Log.i(TAG, "view: " + appScreen);
    }

    public void sendEvent(String category, String action, String label, Long value) {
        Log.i(TAG, "event: " + category + " / " + action + " / " + label + " / " + value);
    }
}

// Stand-in for the Google Analytics v2 SDK's GAServiceManager: nothing is dispatched; the period
// is written to the log.
package com.google.analytics.tracking.android;

import android.util.Log;

public class GAServiceManager {

    private static GAServiceManager instance;

    private GAServiceManager() {
    }

    public static GAServiceManager getInstance() {
        if (instance == null) {
            instance = new GAServiceManager();
        }
        return instance;
    }

    public void setDispatchPeriod(int dispatchPeriodInSeconds) {
        Log.i(Tracker.TAG, "dispatch period: " + dispatchPeriodInSeconds + " s");
    }
}

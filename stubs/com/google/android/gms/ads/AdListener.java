// Stand-in for the Google Mobile Ads SDK's AdListener: only the loaded callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}

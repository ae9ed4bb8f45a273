// Stand-in for the Google Mobile Ads SDK's AdView: no ad service; loading puts a blank placeholder
// in the view and reports it loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Replaces the content with one blank child of a banner's height (50dp), then calls the
     * listener's onAdLoaded.
     */
    public void loadAd(AdRequest request) {
        removeAllViews();
        addView(new View(getContext()), LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}

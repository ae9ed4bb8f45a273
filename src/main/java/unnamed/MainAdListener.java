/*
 * Ad listener whose onAdLoaded override only calls the AdListener default, so a loaded ad triggers
 * nothing extra.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.lorberex.q8.MainActivity;

public final class MainAdListener extends AdListener {
    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }

    final MainActivity activity;
}

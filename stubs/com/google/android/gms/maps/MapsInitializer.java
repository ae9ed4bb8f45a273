// Stand-in for the Google Maps Android API's MapsInitializer: there is no map service to set up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * Does nothing: the stand-in map needs no initialisation.
     */
    public static void initialize(Context context) {
    }
}

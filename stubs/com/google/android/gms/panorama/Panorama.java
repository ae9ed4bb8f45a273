/* Stand-in for Google Play services' Panorama API: the results a panorama request gives. */
package com.google.android.gms.panorama;

import android.content.Intent;

import com.google.android.gms.common.api.Result;

public interface Panorama {

	/** The status and the intent that opens the panorama viewer. */
	interface PanoramaResult extends Result {
		Intent getViewerIntent();
	}

	/** The same, for a reply that also carries a result code. */
	interface a extends PanoramaResult {
	}
}

/*
 * Stand-in for Google Play services' GoogleApiClient, holding only the nested types its callers
 * name: the options of one API, and the connection callbacks, which are only passed on.
 */
package com.google.android.gms.common.api;

public interface GoogleApiClient {

	interface ApiOptions {
	}

	interface ConnectionCallbacks {
	}

	interface OnConnectionFailedListener {
	}
}

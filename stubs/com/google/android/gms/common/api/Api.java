/* Stand-in for Google Play services' Api: the client type and the builder that makes a client. */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.internal.dt;

public final class Api {

	/** A connected API client. */
	public interface a {
	}

	/** Builds the client of one API. */
	public interface b {
		a b(Context context, dt signInOptions, GoogleApiClient.ApiOptions options,
				GoogleApiClient.ConnectionCallbacks connectionCallbacks,
				GoogleApiClient.OnConnectionFailedListener connectionFailedListener);

		int getPriority();
	}
}

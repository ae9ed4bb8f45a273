/*
 * Stand-in for Google Play services' Plus service callback: one method per kind of reply, each
 * ignoring the reply unless a subclass takes it.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

public abstract class hn {

	/** A page of people. */
	public void a(DataHolder dataHolder, String nextPageToken) {
	}

	/** A page of moments. */
	public void a(DataHolder dataHolder, String nextPageToken, String updated) {
	}

	/** A bare status. */
	public void b(int statusCode, Bundle bundle) {
	}
}

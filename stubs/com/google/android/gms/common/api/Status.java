/*
 * Stand-in for Google Play services' API status: a status code, 0 meaning success. The message and
 * resolution intent the callers pass are not kept, since nothing reads them.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements Result {

	/** The success status. */
	public static final Status nA = new Status(0, null, null);

	private final int statusCode;

	public Status(int statusCode, String statusMessage, PendingIntent resolution) {
		this.statusCode = statusCode;
	}

	public boolean isSuccess() {
		return statusCode == 0;
	}

	/** The status code, as the listeners of the older client interfaces take it. */
	public int bu() {
		return statusCode;
	}

	@Override
	public Status getStatus() {
		return this;
	}
}

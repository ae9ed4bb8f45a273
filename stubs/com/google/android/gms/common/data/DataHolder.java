/*
 * Stand-in for Google Play services' DataHolder: the status code and metadata of a reply, and
 * whether it has been closed. It holds no rows.
 */
package com.google.android.gms.common.data;

import android.os.Bundle;

public final class DataHolder {

	private final int statusCode;
	private final Bundle metadata;
	private boolean closed;

	public DataHolder(int statusCode, Bundle metadata) {
		this.statusCode = statusCode;
		this.metadata = metadata;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public Bundle getMetadata() {
		return metadata;
	}

	public boolean isClosed() {
		return closed;
	}

	public void close() {
		closed = true;
	}
}

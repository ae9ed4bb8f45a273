/* Stand-in for Google Play services' MomentBuffer: the moments of a load, over its DataHolder. */
package com.google.android.gms.plus.model.moments;

import com.google.android.gms.common.data.DataHolder;

public final class MomentBuffer {

	private final DataHolder dataHolder;

	public MomentBuffer(DataHolder dataHolder) {
		this.dataHolder = dataHolder;
	}

	/** Closes the DataHolder. */
	public void close() {
		dataHolder.close();
	}
}

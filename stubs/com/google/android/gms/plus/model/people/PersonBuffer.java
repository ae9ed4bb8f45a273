/* Stand-in for Google Play services' PersonBuffer: the people of a load, over its DataHolder. */
package com.google.android.gms.plus.model.people;

import com.google.android.gms.common.data.DataHolder;

public final class PersonBuffer {

	private final DataHolder dataHolder;

	public PersonBuffer(DataHolder dataHolder) {
		this.dataHolder = dataHolder;
	}

	/** Closes the DataHolder. */
	public void close() {
		dataHolder.close();
	}
}

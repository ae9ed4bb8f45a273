/*
 * Stand-in for Google Play services' PlusClient: only passed around by the Plus callbacks, with
 * the two listeners they tell.
 */
package com.google.android.gms.plus;

import com.google.android.gms.plus.model.people.PersonBuffer;

public class PlusClient {

	/** Told the status code of an access revoke. */
	public interface OnAccessRevokedListener {
		void onAccessRevoked(int statusCode);
	}

	/** Told the status code, people and next page token of a people load. */
	public interface OnPeopleLoadedListener {
		void onPeopleLoaded(int statusCode, PersonBuffer personBuffer, String nextPageToken);
	}
}

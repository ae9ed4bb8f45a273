/*
 * Stand-in for Google Play services' PlusClient.OnPeopleLoadedListener, declared under the name its
 * callers spell: told the status code, people and next page token of a people load.
 */
package com.google.android.gms.plus;

import com.google.android.gms.plus.model.people.PersonBuffer;

public interface PlusClient$OnPeopleLoadedListener {
	void onPeopleLoaded(int statusCode, PersonBuffer personBuffer, String nextPageToken);
}

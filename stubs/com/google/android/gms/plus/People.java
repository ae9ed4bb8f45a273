/* Stand-in for Google Play services' People API: the result of a people load. */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.PersonBuffer;

public interface People {

	interface LoadPeopleResult extends Result {
		String getNextPageToken();

		PersonBuffer getPersonBuffer();

		void release();
	}
}

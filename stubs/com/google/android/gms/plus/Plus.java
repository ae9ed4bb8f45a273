/* Stand-in for Google Play services' Plus API: holds the base of its operations. */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.a$a;

public final class Plus {

	/** An operation run against the Plus client. */
	public static abstract class a extends a$a {
		public a(Api.b api) {
			super(api);
		}
	}
}

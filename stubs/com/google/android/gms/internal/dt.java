/* Stand-in for Google Play services' client settings: the account a client signs in with. */
package com.google.android.gms.internal;

public interface dt {
	String getAccountName();
}

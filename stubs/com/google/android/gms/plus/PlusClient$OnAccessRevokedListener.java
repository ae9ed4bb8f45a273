/*
 * Stand-in for Google Play services' PlusClient.OnAccessRevokedListener, declared under the name
 * its callers spell: told the status code of an access revoke.
 */
package com.google.android.gms.plus;

public interface PlusClient$OnAccessRevokedListener {
	void onAccessRevoked(int statusCode);
}

/*
 * Stand-in for Google Play services' GoogleApiClient.ConnectionCallbacks, declared under the name
 * its callers spell: only passed on.
 */
package com.google.android.gms.common.api;

public interface GoogleApiClient$ConnectionCallbacks {
}

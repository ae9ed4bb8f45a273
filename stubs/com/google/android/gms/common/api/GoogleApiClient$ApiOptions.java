/*
 * Stand-in for Google Play services' GoogleApiClient.ApiOptions, declared under the name its
 * callers spell: the options of one API.
 */
package com.google.android.gms.common.api;

public interface GoogleApiClient$ApiOptions {
}

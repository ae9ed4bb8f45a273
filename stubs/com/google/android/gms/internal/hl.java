/*
 * Stand-in for Google Play services' panorama service interface: only names the panorama client's
 * service.
 */
package com.google.android.gms.internal;

public interface hl {
}

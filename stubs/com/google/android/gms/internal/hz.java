/*
 * Stand-in for Google Play services' Plus moments API implementation: the operations built for it
 * only keep a reference to it.
 */
package com.google.android.gms.internal;

public interface hz {
}

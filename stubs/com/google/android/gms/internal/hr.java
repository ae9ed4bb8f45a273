/* Stand-in for Google Play services' Plus service interface: only names the Plus service. */
package com.google.android.gms.internal;

public interface hr {
}

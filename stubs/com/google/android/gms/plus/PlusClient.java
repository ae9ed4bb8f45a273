/* Stand-in for Google Play services' PlusClient: only passed around by the Plus callbacks. */
package com.google.android.gms.plus;

public class PlusClient {
}

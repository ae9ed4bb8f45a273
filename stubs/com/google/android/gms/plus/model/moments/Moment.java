/* Stand-in for Google Play services' Moment: an app activity to write, with no content here. */
package com.google.android.gms.plus.model.moments;

public interface Moment {
}

/* Stand-in for Google Play services' precondition checks. */
package com.google.android.gms.internal;

public final class eg {

	/** Throws IllegalArgumentException with the message when the condition is false. */
	public static void b(boolean condition, Object message) {
		if (!condition) {
			throw new IllegalArgumentException(String.valueOf(message));
		}
	}
}

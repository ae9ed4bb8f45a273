/* Stand-in for Google Play services' API result plumbing: holds the result callback type. */
package com.google.android.gms.common.api;

public final class a {

	/** Receives the result of an operation. */
	public interface c<R> {
		void a(R result);
	}
}

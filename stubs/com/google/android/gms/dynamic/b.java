/* Stand-in for Google Play services' dynamic object wrapper: a remote object seen as its binder. */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface b extends IInterface {

	abstract class a {

		/** Wraps the binder, or gives null for a null binder. */
		public static b E(IBinder binder) {
			return binder == null ? null : () -> binder;
		}
	}
}

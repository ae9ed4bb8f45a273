/* Stand-in for Google Play services' panorama service callback: holds the callback base. */
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.Bundle;

public final class hk {

	/** Receives the panorama service's reply. */
	public static abstract class a {
		public abstract void a(int statusCode, Bundle bundle, int resultCode, Intent viewerIntent);
	}
}

/* Stand-in for Google Play services' panorama client: runs the operations handed to it (see dw). */
package com.google.android.gms.internal;

import android.content.Context;

public class hm extends dw<hl> {

	private final Context context;

	public hm(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}

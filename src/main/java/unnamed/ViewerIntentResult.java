/*
 * Holds a panorama viewer status, result code and intent, and on delivery passes itself to the
 * caller's callback. PanoramaIntentCallback builds it when its viewer callback is set.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.internal.dw;
import com.google.android.gms.internal.hl;
import com.google.android.gms.internal.hm;
import com.google.android.gms.panorama.Panorama;

public final class ViewerIntentResult extends dw<hl>.b<a.c<Panorama.a>>
		implements Panorama.a
{

	final hm client;

	public final Status status;
	/**
	 * Exposed only as a public field; the interface methods return the status and intent but not
	 * this code.
	 */
	public final int resultCode;
	public final Intent viewerIntent;

	public ViewerIntentResult(hm client, a.c callback,
			Status status, int resultCode, Intent viewerIntent)
	{
		// The superclass is an inner class, so the client serves as its enclosing instance.
		client.super(callback);
		this.client = client;
		this.status = status;
		this.resultCode = resultCode;
		this.viewerIntent = viewerIntent;
	}

	@Override
	protected final void aL()
	{
	}

	@Override
	protected final void b(Object t)
	{
		((a.c<Panorama.a>) t).a(this);
	}

	// ---- Panorama.a ----

	@Override
	public final Status getStatus()
	{
		return this.status;
	}

	@Override
	public final Intent getViewerIntent()
	{
		return this.viewerIntent;
	}

}

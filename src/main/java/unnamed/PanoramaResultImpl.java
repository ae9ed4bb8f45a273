/*
 * Holds a panorama status and viewer intent, and on delivery passes itself to the caller's
 * callback; aL is left empty.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.internal.dw;
import com.google.android.gms.internal.hl;
import com.google.android.gms.internal.hm;
import com.google.android.gms.panorama.Panorama;

public final class PanoramaResultImpl extends dw<hl>.b<a.c<Panorama.PanoramaResult>>
		implements Panorama.PanoramaResult
{

	// ---- Member Fields ----

	final hm client;
	private final Status status;
	private final Intent viewerIntent;

	// ---- Constructor ----

	public PanoramaResultImpl(hm client, a.c callback, Status status,
			Intent viewerIntent)
	{
		// The superclass is an inner class, so the client serves as its enclosing instance, and
		// the callback is handed to that base.
		client.super(callback);
		this.client = client;
		this.status = status;
		this.viewerIntent = viewerIntent;
	}

	// ---- dw.b ----

	@Override
	protected final void aL()
	{
	}

	@Override
	protected final void b(Object t)
	{
		((a.c<Panorama.PanoramaResult>) t).a(this);
	}

	// ---- Panorama.PanoramaResult ----

	@Override
	public final Status getStatus()
	{
		return this.status;
	}

	@Override
	public final Intent getViewerIntent()
	{
		// May be null, because the callback passes along whatever intent the reply held.
		return this.viewerIntent;
	}

}

/*
 * Carries a precomputed status through the client's delivery path. On delivery it disconnects the
 * client, then hands the status to the callback if there is one.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.internal.dw;
import com.google.android.gms.internal.hr;
import com.google.android.gms.internal.hs;

public final class DisconnectOperation extends dw<hr>.b<a.c<Status>>
{

	// ---- Member Fields ----

	final hs client;

	private final Status status;

	// ---- Constructor ----

	public DisconnectOperation(hs client,
			a.c callback, Status status)
	{
		// The superclass is an inner class, so the client serves as its enclosing instance.
		client.super(callback);
		this.client = client;
		this.status = status;
	}

	// ---- dw.b ----

	@Override
	protected final void aL()
	{
	}

	@Override
	protected final void b(Object t)
	{
		a.c<Status> callback = (a.c<Status>) t;
		this.client.disconnect();
		// A null callback still gets the disconnect; only the status delivery is skipped.
		if (callback != null)
		{
			callback.a(this.status);
		}
	}

}

/*
 * Converts a status-code reply into a Status, taking any PendingIntent from the bundle's
 * "pendingIntent" entry, and hands the client a DisconnectOperation carrying it.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.internal.hn;
import com.google.android.gms.internal.hs;

public final class StatusCallback extends hn
{

	// ---- Member Fields ----

	final hs client;

	private final a.c<Status> callback;

	// ---- Constructor ----

	public StatusCallback(hs client,
			a.c callback)
	{
		super();
		this.client = client;
		this.callback = callback;
	}

	// ---- hn ----

	@Override
	public final void b(int statusCode, Bundle bundle)
	{
		PendingIntent pendingIntent = null;
		if (bundle != null)
		{
			pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
		}
		Status status = new Status(statusCode, null, pendingIntent);
		// The reply therefore leads both to a disconnect and to this status reaching the callback
		// once that operation runs.
		this.client.a(new DisconnectOperation(this.client, this.callback, status));
	}

}

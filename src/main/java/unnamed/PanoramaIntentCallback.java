/*
 * Receives a panorama reply and revokes any read permission granted on the source URI. It then
 * builds a status from the code and an optional PendingIntent in the bundle, and hands a result
 * object to the client. A result callback gets a PanoramaResultImpl carrying the viewer intent;
 * without one, a ViewerIntentResult is built only when the viewer callback field is set.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.internal.hk;
import com.google.android.gms.internal.hm;
import com.google.android.gms.panorama.Panorama;

public final class PanoramaIntentCallback extends hk.a
{

	// ---- Member Fields ----

	final hm client;

	private final a.c<Panorama.PanoramaResult> resultCallback;
	private final a.c<Panorama.a> viewerCallback = null;
	private final Uri uri;

	// ---- Constructor ----

	public PanoramaIntentCallback(hm client,
			a.c resultCallback, Uri uri)
	{
		super();
		this.client = client;
		this.resultCallback = resultCallback;
		this.uri = uri;
	}

	// ---- hk.a ----

	@Override
	public final void a(int statusCode, Bundle bundle, int resultCode,
			Intent viewerIntent)
	{
		if (this.uri != null)
		{
			// Revoking comes first, so the read grant on the URI ends as soon as the reply
			// arrives, whatever its status.
			this.client.getContext().revokeUriPermission(this.uri,
					Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		PendingIntent pendingIntent = null;
		if (bundle != null)
		{
			pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
		}
		Status status = new Status(statusCode, null, pendingIntent);

		// With no result callback, nothing more happens after the revoke unless the viewer
		// callback is set.
		if (this.resultCallback == null)
		{
			if (this.viewerCallback != null)
			{
				this.client.a(new ViewerIntentResult(this.client,
						this.viewerCallback, status, resultCode, viewerIntent));
			}
			return;
		}
		this.client.a(new PanoramaResultImpl(
				this.client, this.resultCallback, status, viewerIntent));
	}

}

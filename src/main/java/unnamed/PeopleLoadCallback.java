/*
 * Turns a people load reply into a status plus data and hands a PeopleLoadResultImpl to the
 * client. The status code comes from the data holder, and an optional PendingIntent comes from the
 * holder's metadata bundle under the key "pendingIntent".
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.hn;
import com.google.android.gms.internal.hs;
import com.google.android.gms.plus.People;

public final class PeopleLoadCallback extends hn
{

	// ---- Member Fields ----

	final hs client;

	private final a.c<People.LoadPeopleResult> callback;

	// ---- Constructor ----

	public PeopleLoadCallback(hs client,
			a.c callback)
	{
		super();
		this.client = client;
		this.callback = callback;
	}

	// ---- hn ----

	@Override
	public final void a(DataHolder dataHolder, String nextPageToken)
	{
		Bundle metaData = dataHolder.getMetadata();
		PendingIntent pendingIntent = null;
		if (metaData != null)
		{
			pendingIntent = (PendingIntent) metaData.getParcelable("pendingIntent");
		}
		Status status = new Status(dataHolder.getStatusCode(), null, pendingIntent);

		// On a non-success status, the holder is closed if still open and replaced by null, so the
		// result carries no person buffer. On success, the holder passes to the result, whose
		// release() closes the buffer built around it.
		if (!status.isSuccess() && dataHolder != null)
		{
			if (!dataHolder.isClosed())
			{
				dataHolder.close();
			}
			dataHolder = null;
		}
		this.client.a(new PeopleLoadResultImpl(this.client,
				this.callback, status, dataHolder, nextPageToken));
	}

}

/*
 * Holds one moments load result and delivers it to the caller's callback. The constructor gives
 * the callback and data holder to the inherited base. On delivery, a(...) wraps the holder in a
 * MomentBuffer, or leaves the buffer null, and then passes this result to the callback. The
 * getters return the stored values, and release() closes the buffer.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.dw;
import com.google.android.gms.internal.hr;
import com.google.android.gms.internal.hs;
import com.google.android.gms.plus.Moments;
import com.google.android.gms.plus.model.moments.MomentBuffer;

public final class MomentsLoadResultImpl extends dw<hr>.d<a.c<Moments.LoadMomentsResult>>
		implements Moments.LoadMomentsResult
{

	// ---- Member Fields ----

	final hs client;

	private final Status status;
	private final String nextPageToken;
	private final String updated;

	/**
	 * Set only during delivery, so it is null before delivery and whenever the holder was null.
	 */
	private MomentBuffer momentBuffer;

	// ---- Constructor ----

	public MomentsLoadResultImpl(hs client,
			a.c callback, Status status, DataHolder dataHolder, String nextPageToken,
			String updated)
	{
		// The superclass is an inner class, so the client serves as its enclosing instance.
		client.super(callback, dataHolder);
		this.client = client;
		this.status = status;
		this.nextPageToken = nextPageToken;
		this.updated = updated;
	}

	// ---- dw.d ----

	@Override
	protected final void a(Object t, DataHolder dataHolder)
	{
		a.c<Moments.LoadMomentsResult> callback = (a.c<Moments.LoadMomentsResult>) t;
		// A null holder, which MomentsLoadCallback passes after a non-success status, gives a null
		// buffer.
		this.momentBuffer = dataHolder != null ? new MomentBuffer(dataHolder)
				: null;
		callback.a(this);
	}

	// ---- Moments.LoadMomentsResult ----

	@Override
	public final MomentBuffer getMomentBuffer()
	{
		return this.momentBuffer;
	}

	@Override
	public final String getNextPageToken()
	{
		return this.nextPageToken;
	}

	@Override
	public final Status getStatus()
	{
		return this.status;
	}

	@Override
	public final String getUpdated()
	{
		return this.updated;
	}

	@Override
	public final void release()
	{
		// Only a buffer that was built needs closing; with no buffer, release() does nothing.
		if (this.momentBuffer != null)
		{
			this.momentBuffer.close();
		}
	}

}

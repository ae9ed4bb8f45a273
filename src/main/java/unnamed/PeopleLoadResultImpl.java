package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.dw;
import com.google.android.gms.internal.hr;
import com.google.android.gms.internal.hs;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.model.people.PersonBuffer;

/**
 * Holds one people load result and delivers it to the caller's callback. The callback and data
 * holder go to the inherited base. On delivery, a(...) wraps the holder in a PersonBuffer, or
 * leaves the buffer null, and passes this result to the callback. The getters return the stored
 * page token, buffer and status, and release() closes the buffer.
 */
public final class PeopleLoadResultImpl extends dw<hr>.d<a.c<People.LoadPeopleResult>>
		implements People.LoadPeopleResult
{

	// ---- Member Fields ----

	final hs client;

	private final Status status;
	private final String nextPageToken;

	/**
	 * Set only during delivery, so it is null before delivery and whenever the holder was null.
	 */
	private PersonBuffer personBuffer;

	// ---- Constructor ----

	public PeopleLoadResultImpl(hs client,
			a.c callback, Status status, DataHolder dataHolder, String nextPageToken)
	{
		// The superclass is an inner class, so the client serves as its enclosing instance.
		client.super(callback, dataHolder);
		this.client = client;
		this.status = status;
		this.nextPageToken = nextPageToken;
	}

	// ---- dw.d ----

	@Override
	protected final void a(Object t, DataHolder dataHolder)
	{
		a.c<People.LoadPeopleResult> callback = (a.c<People.LoadPeopleResult>) t;
		// A null holder, which PeopleLoadCallback passes after a non-success status, gives a null
		// buffer.
		this.personBuffer = dataHolder != null ? new PersonBuffer(dataHolder)
				: null;
		callback.a(this);
	}

	// ---- People.LoadPeopleResult ----

	@Override
	public final String getNextPageToken()
	{
		return this.nextPageToken;
	}

	@Override
	public final PersonBuffer getPersonBuffer()
	{
		return this.personBuffer;
	}

	@Override
	public final Status getStatus()
	{
		return this.status;
	}

	@Override
	public final void release()
	{
		// Only a buffer that was built needs closing; otherwise release() does nothing.
		if (this.personBuffer != null)
		{
			this.personBuffer.close();
		}
	}

}

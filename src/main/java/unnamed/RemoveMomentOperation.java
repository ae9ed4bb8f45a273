/*
 * Stores a moment id. When run, it asks the client to remove that moment, then at once passes
 * Status.nA to a(...).
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.hs;
import com.google.android.gms.internal.hz;

public final class RemoveMomentOperation extends RemoveMomentBase
{

	// ---- Members ----

	final hz client;

	final String momentId;

	// ---- Constructor ----

	public RemoveMomentOperation(hz client, Api.b api,
			String momentId)
	{
		super(api);
		this.client = client;
		this.momentId = momentId;
	}

	// ---- RemoveMomentBase ----

	@Override
	protected final void a(Api.a api)
	{
		((hs) api).removeMoment(this.momentId);
		a(Status.nA);
	}

}

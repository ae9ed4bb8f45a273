/*
 * Stores a moment. When run, it hands the moment to the client's writeMoment, then at once passes
 * Status.nA to a(...), the same pattern the removal operation uses.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.hs;
import com.google.android.gms.internal.hz;
import com.google.android.gms.plus.model.moments.Moment;

public final class WriteMomentOperation extends WriteMomentBase
{

	// ---- Members ----

	final hz client;

	final Moment moment;

	// ---- Constructor ----

	public WriteMomentOperation(hz client,
			Api.b api, Moment moment)
	{
		super(api);
		this.client = client;
		this.moment = moment;
	}

	// ---- WriteMomentBase ----

	@Override
	protected final void a(Api.a api)
	{
		((hs) api).writeMoment(this.moment);
		a(Status.nA);
	}

}

/*
 * Runs a status-only operation by passing itself to the client's l call. PlusStatusOperation
 * supplies the given status itself as the fallback result.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.hs;
import com.google.android.gms.internal.hx;

public final class PlusClientStatusOperation extends PlusStatusOperation
{

	// ---- Members ----

	final hx client;

	// ---- Constructor ----

	public PlusClientStatusOperation(hx client, Api.b api)
	{
		super(api);
		this.client = client;
	}

	// ---- PlusStatusOperation ----

	@Override
	protected final void a(Api.a api)
	{
		((hs) api).l(this);
	}

}

/*
 * A moments operation with no arguments of its own: running it passes only itself to the client's
 * j call. It inherits the empty-result fallback from MomentsResultOperation.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.hs;
import com.google.android.gms.internal.hz;

public final class LoadMomentsOperation extends MomentsResultOperation
{

	// ---- Member Fields ----

	final hz client;

	// ---- Constructor ----

	public LoadMomentsOperation(hz client,
			Api.b api)
	{
		super(api);
		this.client = client;
	}

	// ---- MomentsResultOperation ----

	@Override
	protected final void a(Api.a api)
	{
		((hs) api).j(this);
	}

}

/*
 * Stores the arguments of a moments request. When run against an API client, it passes itself and
 * then those five values, in order, to the client's a call. Its fallback result comes from
 * MomentsResultOperation.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.hs;
import com.google.android.gms.internal.hz;

public final class InsertMomentOperation extends MomentsResultOperation
{

	// ---- Member Fields ----

	final hz client;

	final int pageSize;
	final String type;
	final Uri target;
	final String description;
	final String id;

	// ---- Constructor ----

	public InsertMomentOperation(hz client,
			Api.b api, int pageSize,
			String type, Uri target, String description, String id)
	{
		// The fields are final and set once, so the operation carries the same arguments every
		// time it runs.
		super(api);
		this.client = client;
		this.pageSize = pageSize;
		this.type = type;
		this.target = target;
		this.description = description;
		this.id = id;
	}

	// ---- MomentsResultOperation ----

	@Override
	protected final void a(Api.a api)
	{
		((hs) api).a(this,
				this.pageSize, this.type, this.target, this.description, this.id);
	}

}

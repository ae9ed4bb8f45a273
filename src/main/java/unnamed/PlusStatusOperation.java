/*
 * Base for operations whose result is just a status: e(Status) returns the given status itself as
 * the Result, with no wrapper.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.Plus;

public abstract class PlusStatusOperation extends Plus.a
{

	// ---- Constructor ----

	PlusStatusOperation(Api.b api)
	{
		super(api);
	}

	// ---- Plus.a ----

	@Override
	public Result e(Status status)
	{
		return status;
	}
}

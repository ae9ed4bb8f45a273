/*
 * Base for moments operations: e(Status) wraps the given status in an EmptyMomentsResult, so
 * subclasses supply only the call that runs them.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.Plus;

public abstract class MomentsResultOperation extends Plus.a
{

	// ---- Constructor ----

	MomentsResultOperation(Api.b api)
	{
		super(api);
	}

	// ---- Plus.a ----

	@Override
	public Result e(Status status)
	{
		return new EmptyMomentsResult(this, status);
	}
}

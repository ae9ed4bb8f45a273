package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * The base of WriteMomentOperation: a PlusStatusOperation.
 */
public abstract class WriteMomentBase extends PlusStatusOperation
{

	WriteMomentBase(Api.b api)
	{
		super(api);
	}
}

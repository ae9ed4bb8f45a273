package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * The base of RemoveMomentOperation: a PlusStatusOperation.
 */
public abstract class RemoveMomentBase extends PlusStatusOperation
{

	RemoveMomentBase(Api.b api)
	{
		super(api);
	}
}

package unnamed;

import com.google.android.gms.common.api.a;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.PlusClient;

/**
 * Forwards a loaded people result to the listener as the status value, the person buffer and the
 * next page token.
 */
public final class PeopleLoadedCallbackDuplicate implements a.c
{
	public PeopleLoadedCallbackDuplicate(PlusClient client, PlusClient.OnPeopleLoadedListener listener)
	{
		this.client = client;
		this.listener = listener;
	}

	@Override
	public final void a(Object result) {
		// Any other result type throws ClassCastException.
		People.LoadPeopleResult loadPeopleResult = (People.LoadPeopleResult) result;
		listener.onPeopleLoaded(loadPeopleResult.getStatus().bu(), loadPeopleResult.getPersonBuffer(), loadPeopleResult.getNextPageToken());
	}

	final PlusClient client;
	final PlusClient.OnPeopleLoadedListener listener;
}

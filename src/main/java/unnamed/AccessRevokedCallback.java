/*
 * Adapts a callback result to PlusClient's OnAccessRevokedListener by casting the result to Status
 * and passing the value of getStatus().bu() to the listener.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.plus.PlusClient;

public final class AccessRevokedCallback implements a.c {
	public AccessRevokedCallback(PlusClient client,
			PlusClient.OnAccessRevokedListener listener) {
		this.client = client;
		this.listener = listener;
	}

	@Override
	public final void a(Object result) {
		// Any result that is not a Status throws ClassCastException here.
		Status status = (Status) result;
		listener.onAccessRevoked(status.getStatus().bu());
	}

	final PlusClient client;
	final PlusClient.OnAccessRevokedListener listener;
}

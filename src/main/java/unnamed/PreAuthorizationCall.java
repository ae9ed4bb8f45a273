package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.iu;

/**
 * Asks the Wallet client to check pre-authorization with the stored flags.
 */
public final class PreAuthorizationCall extends WalletOperation {
    final int flags;

    public PreAuthorizationCall(int flags) {
        super();
        this.flags = flags;
    }

    @Override
    protected final void a(Api.a client) {
        ((iu) client).checkForPreAuthorization(flags);
        // The result is set to Status.nA once the call returns.
        a(Status.nA);
    }
}

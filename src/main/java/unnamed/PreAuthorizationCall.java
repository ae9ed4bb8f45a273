package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.iu;

/**
 * Asks the Wallet client to check pre-authorization with the stored requestCode.
 */
public final class PreAuthorizationCall extends WalletOperation {
    final int requestCode;

    public PreAuthorizationCall(int requestCode) {
        super();
        this.requestCode = requestCode;
    }

    @Override
    protected final void a(Api.a client) {
        ((iu) client).checkForPreAuthorization(requestCode);
        // The result is set to Status.nA once the call returns.
        a(Status.nA);
    }
}

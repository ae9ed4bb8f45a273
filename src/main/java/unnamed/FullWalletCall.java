/*
 * Wallet operation that loads a full wallet for the stored request and request code when its
 * a(client) method runs.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.iu;
import com.google.android.gms.wallet.FullWalletRequest;

public final class FullWalletCall extends WalletOperation {
    final FullWalletRequest request;
    final int requestCode;

    public FullWalletCall(FullWalletRequest request, int requestCode) {
        super();
        this.request = request;
        this.requestCode = requestCode;
    }

    /**
     * The client is cast to iu, and Status.nA goes to a right after the load is issued.
     */
    @Override
    protected final void a(Api.a client) {
        ((iu) client).loadFullWallet(request, requestCode);
        a(Status.nA);
    }
}

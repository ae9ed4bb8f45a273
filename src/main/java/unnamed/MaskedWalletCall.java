/*
 * Wallet operation that loads a masked wallet for the stored request and request code when its
 * a(client) method runs.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.iu;
import com.google.android.gms.wallet.MaskedWalletRequest;

public final class MaskedWalletCall extends WalletOperation {
    final MaskedWalletRequest request;
    final int requestCode;

    public MaskedWalletCall(MaskedWalletRequest request, int requestCode) {
        super();
        this.request = request;
        this.requestCode = requestCode;
    }

    /**
     * The client must be an iu; after the load is issued, Status.nA is passed to a.
     */
    @Override
    protected final void a(Api.a client) {
        ((iu) client).loadMaskedWallet(request, requestCode);
        a(Status.nA);
    }
}

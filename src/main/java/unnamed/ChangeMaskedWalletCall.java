/*
 * Wallet operation that, when its a(client) method runs, asks the client to change the masked
 * wallet for the stored transaction ids and request code.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.iu;

public final class ChangeMaskedWalletCall extends WalletOperation {
    final String googleTransactionId;
    final String merchantTransactionId;
    final int requestCode;

    public ChangeMaskedWalletCall(String googleTransactionId, String merchantTransactionId, int requestCode) {
        super();
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.requestCode = requestCode;
    }

    /**
     * The client is cast to iu before the call, so any other client type throws
     * ClassCastException; Status.nA is then passed to a.
     */
    @Override
    protected final void a(Api.a client) {
        ((iu) client).changeMaskedWallet(googleTransactionId, merchantTransactionId, requestCode);
        a(Status.nA);
    }
}

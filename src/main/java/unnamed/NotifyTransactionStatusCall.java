/*
 * Wallet operation that forwards a transaction-status notification request to its client when its
 * a(client) method runs.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.iu;
import com.google.android.gms.wallet.NotifyTransactionStatusRequest;

public final class NotifyTransactionStatusCall extends WalletOperation {
    final NotifyTransactionStatusRequest request;

    public NotifyTransactionStatusCall(NotifyTransactionStatusRequest request) {
        super();
        this.request = request;
    }

    /**
     * Unlike the other wallet calls here, no request code is sent; the client is cast to iu, then
     * Status.nA goes to a.
     */
    @Override
    protected final void a(Api.a client) {
        ((iu) client).notifyTransactionStatus(request);
        a(Status.nA);
    }
}

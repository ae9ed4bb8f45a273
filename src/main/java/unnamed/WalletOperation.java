/*
 * Base for the wallet calls here: it passes Wallet.a to its superclass and turns a Status into a
 * result by returning that same status.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$a;
import com.google.android.gms.wallet.Wallet;

public abstract class WalletOperation extends a$a {
    public WalletOperation() {
        super(Wallet.a);
    }

    @Override
    public Result e(Status status) {
        return status;
    }
}

/*
 * Its b method checks that the context is an Activity and that any options are
 * Wallet.WalletOptions, then builds an iu from the activity, both connection callbacks, the
 * options' environment and theme, and the account name from the sign-in options. getPriority
 * returns the largest int.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.dt;
import com.google.android.gms.internal.eg;
import com.google.android.gms.internal.iu;
import com.google.android.gms.wallet.Wallet;

/**
 * Builds the Wallet API client from an Activity context and optional Wallet.WalletOptions.
 */
public final class WalletClientFactory implements Api.b {
    @Override
    public final Api.a b(Context context,
                                    dt signInOptions,
                                    GoogleApiClient.ApiOptions options,
                                    GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                    GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast on the next line relies on this context being an Activity.
        eg.b(context instanceof Activity, "An Activity must be used for Wallet APIs");
        Activity activity = (Activity) context;
        eg.b(options == null || (options instanceof Wallet.WalletOptions), "WalletOptions must be used for Wallet APIs");
        // With null options, a default WalletOptions supplies the environment and theme, so
        // callers may omit options.
        Wallet.WalletOptions walletOptions = options != null ? (Wallet.WalletOptions) options : new Wallet.WalletOptions();
        // signInOptions is dereferenced without a check, so it must be non-null.
        return new iu(activity, connectionCallbacks, connectionFailedListener,
                walletOptions.environment, signInOptions.getAccountName(), walletOptions.theme);
    }

    @Override
    public final int getPriority() {
        return Integer.MAX_VALUE;
    }
}

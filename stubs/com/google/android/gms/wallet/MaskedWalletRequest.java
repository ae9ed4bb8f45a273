/* Stand-in for Google Play services' MaskedWalletRequest: a plain request, with no content here. */
package com.google.android.gms.wallet;

public final class MaskedWalletRequest {
}

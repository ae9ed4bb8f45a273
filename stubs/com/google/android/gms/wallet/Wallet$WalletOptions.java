/*
 * Stand-in for Google Play services' Wallet.WalletOptions, declared under the name its callers
 * spell: the environment and theme the Wallet client is built with.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.GoogleApiClient$ApiOptions;

public final class Wallet$WalletOptions implements GoogleApiClient$ApiOptions {

	public final int environment;
	public final int theme;

	/** The byte only selects this constructor, which gives the defaults: environment 0, theme 0. */
	public Wallet$WalletOptions(byte unused) {
		this.environment = 0;
		this.theme = 0;
	}
}

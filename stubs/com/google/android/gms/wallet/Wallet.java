/*
 * Stand-in for Google Play services' Wallet API: its key, which is the program's own
 * WalletClientFactory, so that the factory builds the Wallet client, and the options it is built
 * with.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import unnamed.WalletClientFactory;

public final class Wallet {

	public static final Api.b a = new WalletClientFactory();

	/** The environment and theme the Wallet client is built with. */
	public static final class WalletOptions implements GoogleApiClient.ApiOptions {

		public final int environment;
		public final int theme;

		/** The defaults: environment 0, theme 0. */
		public WalletOptions() {
			this.environment = 0;
			this.theme = 0;
		}
	}
}

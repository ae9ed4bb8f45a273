/*
 * Stand-in for Google Play services' Wallet API: its key, which is the program's own
 * WalletClientFactory, so that the factory builds the Wallet client.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Api;

import unnamed.WalletClientFactory;

public final class Wallet {

	public static final Api.b a = new WalletClientFactory();
}

/*
 * Stand-in for Google Play services' Wallet client: a payment stand-in that keeps what it was built
 * with and the last thing it was asked, and grants nothing.
 */
package com.google.android.gms.internal;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.NotifyTransactionStatusRequest;

public class iu implements Api.a {

	public final Activity activity;
	public final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
	public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
	public final int environment;
	public final String accountName;
	public final int theme;

	public FullWalletRequest fullWalletRequest;
	public MaskedWalletRequest maskedWalletRequest;
	public String googleTransactionId;
	public String merchantTransactionId;
	public NotifyTransactionStatusRequest transactionStatusRequest;
	/** The request code of the last call that took one. */
	public int requestCode;

	public iu(Activity activity, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener connectionFailedListener, int environment,
			String accountName, int theme) {
		this.activity = activity;
		this.connectionCallbacks = connectionCallbacks;
		this.connectionFailedListener = connectionFailedListener;
		this.environment = environment;
		this.accountName = accountName;
		this.theme = theme;
	}

	/**
	 * Only records the request and code in this stub; the Wallet API sends the request to Google
	 * Play services and returns its result to the activity's onActivityResult with this request
	 * code, which never happens here.
	 */
	public void loadFullWallet(FullWalletRequest request, int requestCode) {
		this.fullWalletRequest = request;
		this.requestCode = requestCode;
	}

	public void loadMaskedWallet(MaskedWalletRequest request, int requestCode) {
		this.maskedWalletRequest = request;
		this.requestCode = requestCode;
	}

	public void changeMaskedWallet(String googleTransactionId, String merchantTransactionId,
			int requestCode) {
		this.googleTransactionId = googleTransactionId;
		this.merchantTransactionId = merchantTransactionId;
		this.requestCode = requestCode;
	}

	public void notifyTransactionStatus(NotifyTransactionStatusRequest request) {
		this.transactionStatusRequest = request;
	}

	public void checkForPreAuthorization(int requestCode) {
		this.requestCode = requestCode;
	}
}

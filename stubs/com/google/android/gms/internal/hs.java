/*
 * Stand-in for Google Play services' Plus client: it runs the operations handed to it (see dw),
 * but has no Plus service behind it, so the requests it is sent go nowhere and answer nothing.
 */
package com.google.android.gms.internal;

import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.plus.Moments;
import com.google.android.gms.plus.model.moments.Moment;

public class hs extends dw<hr> {

	public void a(a.c<? super Moments.LoadMomentsResult> callback, int pageSize, String type,
			Uri target, String description, String id) {
	}

	public void j(a.c<? super Moments.LoadMomentsResult> callback) {
	}

	public void l(a.c<? super Status> callback) {
	}

	public void removeMoment(String momentId) {
	}

	public void writeMoment(Moment moment) {
	}

	public void disconnect() {
	}
}

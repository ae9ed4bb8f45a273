/*
 * Robolectric tests of the internal request and reply classes that sit between API objects and
 * their clients. Callbacks turn a DataHolder, a status code or a binder reply into listener calls.
 * Operations hand their request to a client through a(client) and keep their answer in the result
 * field. A binder proxy and a payment client factory are checked argument by argument.
 * LoggingPlusClient records every client call in one ordered list, so a single assertion checks
 * both the calls and their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.a$a;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.dynamic.b;
import com.google.android.gms.internal.hm;
import com.google.android.gms.internal.hs;
import com.google.android.gms.internal.iu;
import com.google.android.gms.panorama.Panorama;
import com.google.android.gms.plus.Moments;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.model.moments.Moment;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.NotifyTransactionStatusRequest;
import com.google.android.gms.wallet.Wallet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientInternalsTest {

	/** A Plus client that logs the requests it is sent. */
	static final class LoggingPlusClient extends hs {
		/**
		 * Entries are kept flat rather than grouped, so each expected list is written as a tag
		 * followed by that call's arguments, one call after another.
		 */
		final List<Object> log = new ArrayList<>();

		@Override
		public void a(a.c<? super Moments.LoadMomentsResult> callback, int pageSize, String type,
				Uri target, String description, String id) {
			log.addAll(Arrays.asList("insert", callback, pageSize, type, target, description, id));
		}

		@Override
		public void j(a.c<? super Moments.LoadMomentsResult> callback) {
			log.addAll(Arrays.asList("load", callback));
		}

		@Override
		public void l(a.c<? super Status> callback) {
			log.addAll(Arrays.asList("status", callback));
		}

		@Override
		public void removeMoment(String momentId) {
			log.addAll(Arrays.asList("remove", momentId));
		}

		@Override
		public void writeMoment(Moment moment) {
			log.addAll(Arrays.asList("write", moment));
		}

		@Override
		public void disconnect() {
			log.add("disconnect");
		}
	}

	// ---- sign-in client internals ----

	@Test
	public void peopleLoadReachesTheListenersAndAFailureClosesTheHolderAndGivesNoBuffer() {
		List<Object> heard = new ArrayList<>();
		PlusClient.OnPeopleLoadedListener listener =
				(statusCode, buffer, token) -> heard.addAll(Arrays.asList(statusCode, buffer != null, token));
		DataHolder loaded = new DataHolder(0, new Bundle());
		new PeopleLoadCallback(new hs(), new PeopleLoadedCallback(null, listener)).a(loaded, "next");
		// A successful load (status 0) hands on a buffer and leaves its holder open.
		assertFalse(loaded.isClosed());
		DataHolder failed = new DataHolder(7, null);
		new PeopleLoadCallback(new hs(), new PeopleLoadedCallback(null, listener)).a(failed, "t");
		// With status 7 and no metadata, the holder is closed and the listener gets a null buffer,
		// which is the false entry in the expected list.
		assertTrue(failed.isClosed());
		assertEquals(Arrays.asList(0, true, "next", 7, false, "t"), heard);
	}

	@Test
	public void momentsLoadDeliversItsPageAndAFailedOperationGivesAnEmptyResult() {
		DataHolder holder = new DataHolder(0, null);
		List<Moments.LoadMomentsResult> results = new ArrayList<>();
		a.c<Moments.LoadMomentsResult> callback = results::add;
		new MomentsLoadCallback(new hs(), callback).a(holder, "next", "today");
		assertEquals("today", results.get(0).getUpdated());
		assertNotNull(results.get(0).getMomentBuffer());
		// Releasing the delivered result closes the holder, so the result owns the holder from
		// delivery on.
		results.get(0).release();
		assertTrue(holder.isClosed());

		Status failure = new Status(13, null, null);
		// Any failing status will do here; e must keep that same Status object and supply no
		// buffer.
		Moments.LoadMomentsResult empty = (Moments.LoadMomentsResult) new LoadMomentsOperation(null, null).e(failure);
		assertSame(failure, empty.getStatus());
		assertNull(empty.getMomentBuffer());
	}

	@Test
	public void momentAndStatusOperationsHandTheirRequestsToTheClient() {
		LoggingPlusClient client = new LoggingPlusClient();
		Uri target = Uri.parse("http://example.com/station");
		Moment moment = new Moment() {
		};
		LoadMomentsOperation load = new LoadMomentsOperation(null, null);
		InsertMomentOperation insert = new InsertMomentOperation(null, null, 20, "type", target, "text", "id");
		PlusClientStatusOperation status = new PlusClientStatusOperation(null, null);
		RemoveMomentOperation remove = new RemoveMomentOperation(null, null, "m1");
		WriteMomentOperation write = new WriteMomentOperation(null, null, moment);
		load.a(client);
		insert.a(client);
		status.a(client);
		remove.a(client);
		write.a(client);

		// Load, insert and status pass the operation itself as the client's callback, because an
		// operation is also its own result callback. Remove and write take no callback.
		assertEquals(Arrays.asList("load", load, "insert", insert, 20, "type", target, "text", "id",
				"status", status, "remove", "m1", "write", moment), client.log);
		// Remove and write get no reply from the client, so their result is the success status as
		// soon as the call has been handed on.
		assertSame(Status.nA, remove.result);
		assertSame(Status.nA, write.result);
		Status failure = new Status(8, null, null);
		// e on the status operation returns the very failure Status it was given, not a new
		// wrapper.
		assertSame(failure, status.e(failure));
	}

	@Test
	public void statusReplyDisconnectsBeforeDeliveringAndEvenWithoutACallback() {
		LoggingPlusClient client = new LoggingPlusClient();
		// The AccessRevokedCallback listener is client.log::add, so status code 4 lands in the
		// same log as the disconnect and must come after it.
		new StatusCallback(client, new AccessRevokedCallback(null, client.log::add)).b(4, null);
		// With a null callback the reply still disconnects the client, and nothing else is logged.
		new StatusCallback(client, null).b(0, new Bundle());
		assertEquals(Arrays.asList("disconnect", 4, "disconnect"), client.log);
	}

	@Test
	public void plusOneCreatorProxyWritesEachOverloadsCallAndReadsTheReply() throws Exception {
		Binder params = new Binder();
		Binder created = new Binder();
		List<Object> seen = new ArrayList<>();
		PlusOneButtonCreatorProxy proxy = new PlusOneButtonCreatorProxy(new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				// enforceInterface throws unless the proxy wrote this interface token first.
				data.enforceInterface("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
				seen.addAll(Arrays.asList(code, data.readStrongBinder(), data.readInt(), data.readInt(),
						data.readString(), code == 1 ? (Object) data.readInt() : data.readString()));
				reply.writeNoException();
				// The reply must hold the no-exception marker before the binder, in the order the
				// proxy reads them.
				reply.writeStrongBinder(created);
				return true;
			}
		});

		// b.a.E wraps params so the proxy can write its binder. The second call passes null, which
		// arrives as a null binder, the null in the expected list.
		assertSame(created, proxy.a(b.a.E(params), 1, 2, "u", 3).asBinder());
		assertSame(created, proxy.a(null, 4, 5, "u1", "u2").asBinder());
		assertEquals(Arrays.asList(1, params, 1, 2, "u", 3, 2, null, 4, 5, "u1", "u2"), seen);
	}

	@Test(expected = SecurityException.class)
	public void plusOneCreatorProxyRethrowsARemoteException() throws Exception {
		new PlusOneButtonCreatorProxy(new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				// The exception written into the reply must come back out of the proxy call as the
				// same exception type, which is what the expected annotation checks.
				reply.writeException(new SecurityException("denied"));
				return true;
			}
		}).a(null, 0, 0, "u", 0);
	}

	// ---- payment client internals ----

	@Test
	public void walletFactoryBuildsTheClientAndCallsPassTheirArgumentsOn() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// The lambda's string becomes the client's account name, and null options are accepted for
		// an Activity.
		iu client = (iu) Wallet.a.b(activity, () -> "buyer@example.com", null, null, null);
		assertEquals(Arrays.asList(activity, "buyer@example.com"), Arrays.asList(client.activity, client.accountName));

		FullWalletCall full = new FullWalletCall(new FullWalletRequest(), 1);
		MaskedWalletCall masked = new MaskedWalletCall(new MaskedWalletRequest(), 2);
		ChangeMaskedWalletCall change = new ChangeMaskedWalletCall("google", "merchant", 3);
		NotifyTransactionStatusCall notify = new NotifyTransactionStatusCall(new NotifyTransactionStatusRequest());
		PreAuthorizationCall preAuthorization = new PreAuthorizationCall(4);
		List<Object> asked = new ArrayList<>();
		full.a(client);
		// Each call's fields are read right after it runs, because the next call overwrites
		// requestCode.
		asked.addAll(Arrays.asList(client.fullWalletRequest, client.requestCode));
		masked.a(client);
		asked.addAll(Arrays.asList(client.maskedWalletRequest, client.requestCode));
		change.a(client);
		asked.addAll(Arrays.asList(client.googleTransactionId, client.merchantTransactionId, client.requestCode));
		notify.a(client);
		// notify carries no request code, so its request is read together with the code 4 that
		// preAuthorization sets just after it.
		preAuthorization.a(client);
		asked.addAll(Arrays.asList(client.transactionStatusRequest, client.requestCode));
		assertEquals(Arrays.asList(full.request, 1, masked.request, 2, "google", "merchant", 3, notify.request, 4), asked);
		for (a$a call : new a$a[] { full, masked, change, notify, preAuthorization }) {
			// Every call's result is already the success status once a(client) has returned.
			assertSame(Status.nA, call.result);
		}
	}

	@Test
	public void walletFactoryRejectsANonActivityContextAndOtherOptions() {
		assertEquals("An Activity must be used for Wallet APIs", assertThrows(IllegalArgumentException.class,
				() -> Wallet.a.b(RuntimeEnvironment.getApplication(), () -> "a", null, null, null)).getMessage());
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		GoogleApiClient.ApiOptions otherOptions = new GoogleApiClient.ApiOptions() {
		};
		assertEquals("WalletOptions must be used for Wallet APIs", assertThrows(IllegalArgumentException.class,
				() -> Wallet.a.b(activity, () -> "a", otherOptions, null, null)).getMessage());
	}

	// ---- panorama internals ----

	@Test
	public void panoramaReplyRevokesTheGrantThenHandsTheResultOn() {
		List<Object> log = new ArrayList<>();
		// The wrapped context overrides revokeUriPermission, so each revoke is logged as its URI
		// and mode flags instead of reaching the platform.
		hm client = new hm(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public void revokeUriPermission(Uri uri, int modeFlags) {
				log.addAll(Arrays.asList(uri, modeFlags));
			}
		});
		Uri uri = Uri.parse("content://photos/1");
		Intent viewer = new Intent("view");
		a.c<Panorama.PanoramaResult> callback = log::add;
		// Status code 0 with a viewer intent: the log must first hold the revoke of the read
		// grant, then the delivered result.
		new PanoramaIntentCallback(client, callback, uri).a(0, null, 0, viewer);

		assertEquals(Arrays.asList(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION), log.subList(0, 2));
		Panorama.PanoramaResult result = (PanoramaResultImpl) log.get(2);
		assertTrue(result.getStatus().isSuccess());
		assertSame(viewer, result.getViewerIntent());

		a.c<Panorama.a> viewerCallback = log::add;
		ViewerIntentResult viewerResult = new ViewerIntentResult(client, viewerCallback, Status.nA, 5, viewer);
		// After this call, viewerResult must reach viewerCallback, logged after the panorama
		// result.
		client.a(viewerResult);
		assertEquals(Arrays.asList(result, viewerResult), log.subList(2, log.size()));
	}

	@Test
	public void panoramaReplyWithoutAResultCallbackOnlyRevokesAndWithoutAUriRevokesNothing() {
		List<Object> log = new ArrayList<>();
		hm client = new hm(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public void revokeUriPermission(Uri uri, int modeFlags) {
				log.add(uri);
			}
		});
		Uri uri = Uri.parse("content://photos/2");
		// With no result callback, only the revoke of this URI is logged.
		new PanoramaIntentCallback(client, null, uri).a(9, new Bundle(), 1, new Intent());
		a.c<Panorama.PanoramaResult> callback = result -> log.add(result.getStatus().bu());
		// With no URI, nothing is revoked, and the callback still gets a result whose status code
		// is the 9 passed in.
		new PanoramaIntentCallback(client, callback, null).a(9, null, 1, null);
		assertEquals(Arrays.asList(uri, 9), log);
	}
}

/*
 * Stand-in for Google Play services' client base: a client runs the operations it is handed, each
 * of which delivers a result to its listener.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.data.DataHolder;

public abstract class dw<T> implements Api.a {

	/** Runs the operation now, on the calling thread. */
	public void a(b<?> operation) {
		operation.run();
	}

	/** An operation that delivers to one listener, which may be null. */
	public abstract class b<L> {

		private final L listener;

		protected b(L listener) {
			this.listener = listener;
		}

		/** Releases what the operation holds when delivery fails. */
		protected abstract void aL();

		/**
		 * Delivers to the listener. The parameter is an Object because the subclasses declare
		 * b(Object), which would not override a b(L).
		 */
		protected abstract void b(Object listener);

		private void run() {
			try {
				b(listener);
			} catch (RuntimeException e) {
				aL();
				throw e;
			}
		}
	}

	/** An operation that delivers a DataHolder, which may be null, with its listener. */
	public abstract class d<L> extends b<L> {

		private final DataHolder dataHolder;

		protected d(L listener, DataHolder dataHolder) {
			super(listener);
			this.dataHolder = dataHolder;
		}

		/** Delivers the DataHolder to the listener; its first parameter is an Object, as in b. */
		protected abstract void a(Object listener, DataHolder dataHolder);

		@Override
		protected final void b(Object listener) {
			a(listener, dataHolder);
		}

		@Override
		protected void aL() {
			if (dataHolder != null) {
				dataHolder.close();
			}
		}
	}
}

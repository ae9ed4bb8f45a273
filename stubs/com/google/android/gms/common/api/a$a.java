/*
 * Stand-in for Google Play services' API operation base (named a$a, as its callers spell it): a
 * subclass runs its call against a client in a(Api.a), then sets its result with a(Result), or
 * turns a failure status into a result with e(Status). As it is also the result callback, it can
 * be handed to a client that answers later.
 */
package com.google.android.gms.common.api;

public abstract class a$a implements a.c<Result> {

	/** The result set by a(Result), null until then. */
	public Result result;

	/** The API the operation belongs to is not kept: nothing here picks a client by it. */
	protected a$a(Api.b api) {
	}

	protected abstract void a(Api.a client);

	public abstract Result e(Status status);

	@Override
	public final void a(Result result) {
		this.result = result;
	}
}

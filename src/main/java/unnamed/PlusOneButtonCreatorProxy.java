/*
 * A client-side Binder proxy that marshals two creator calls into parcels and sends them to a
 * remote IBinder. Each call writes the interface token, an optional binder for the first argument,
 * then its ints and strings in a fixed order. It then transacts with flags 0, so the call blocks
 * for a reply, rethrows any remote exception from that reply, and wraps the returned binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.b;
import com.google.android.gms.internal.hp;

public final class PlusOneButtonCreatorProxy implements hp
{

	private IBinder remote;

	public PlusOneButtonCreatorProxy(IBinder remoteBinder)
	{
		this.remote = remoteBinder;
	}

	@Override
	public final b a(b params,
			int anInt1, int anInt2, String uri, int anInt3)
			throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
			// A null argument is written as a null binder.
			data.writeStrongBinder(params != null ? params.asBinder() : null);
			data.writeInt(anInt1);
			data.writeInt(anInt2);
			data.writeString(uri);
			data.writeInt(anInt3);
			// Code 1 selects this three-int overload and code 2 the two-string one; the write
			// order must match the order the remote side reads in.
			remote.transact(0x00000001, data, reply, 0);
			reply.readException();
			return b.a.E(reply.readStrongBinder());
		} finally
		{
			// Both parcels go back to the pool even when the transaction or readException throws.
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final b a(b params, int anInt1, int anInt2,
			String uri1, String uri2) throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
			data.writeStrongBinder(params != null ? params.asBinder() : null);
			data.writeInt(anInt1);
			data.writeInt(anInt2);
			data.writeString(uri1);
			data.writeString(uri2);
			remote.transact(0x00000002, data, reply, 0);
			reply.readException();
			return b.a.E(reply.readStrongBinder());
		} finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final IBinder asBinder()
	{
		return this.remote;
	}

}

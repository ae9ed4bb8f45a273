/* Stand-in for Google Play services' +1 button creator: the calls a binder proxy makes for it. */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.b;

public interface hp extends IInterface {

	b a(b params, int anInt1, int anInt2, String uri, int anInt3) throws RemoteException;

	b a(b params, int anInt1, int anInt2, String uri1, String uri2) throws RemoteException;
}

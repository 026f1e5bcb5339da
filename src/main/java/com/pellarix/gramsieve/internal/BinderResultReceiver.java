/*
 * Handles a result sent to this ResultReceiver by taking a binder out of the result bundle and
 * making one synchronous transaction on it that carries the stored token. The receiver is built
 * with a null Handler, so onReceiveResult is not posted to a Looper. Any failure of the remote
 * call is logged and swallowed, so callers never see it.
 */
package com.pellarix.gramsieve.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.pellarix.gramsieve.protection.NativeBridge;

public final class BinderResultReceiver extends ResultReceiver {
    public final String token;

    public BinderResultReceiver(String str) {
        super(null);
        this.token = str;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // A null bundle, or a bundle with no binder under that key, ends the call silently.
        IBinder binder = resultData == null ? null : resultData.getBinder(NativeBridge.text(-7670165120787582191L, 390736571847433794L));
        if (binder == null) {
            return;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token must match the one the remote side checks before it reads the
            // string; transaction code 2 selects the remote operation.
            data.writeInterfaceToken(NativeBridge.text(1379218259331208896L, 8504803174510448219L));
            data.writeString(this.token);
            // transact returns false when the remote side does not handle the code; that case and
            // a null reply string are turned into exceptions so the catch below logs them.
            if (!binder.transact(2, data, reply, 0)) {
                throw new IllegalStateException(NativeBridge.text(15283099098261562L, 1766383408047588681L));
            }
            // readException rethrows any exception the remote side wrote into the reply.
            reply.readException();
            if (reply.readString() == null) {
                throw new IllegalStateException(NativeBridge.text(-7640296717680876500L, 5451263987929925224L));
            }
        } catch (Exception e) {
            // Every failure, including a RemoteException from transact, is logged with only the
            // exception's class name.
            GramLog.warn(NativeBridge.text(1498445025582079834L, 5077385096684718308L), NativeBridge.text(-5285841803807726790L, -4325445856428083543L), NativeBridge.text(2821047854526376006L, 7715629048485037940L) + e.getClass().getSimpleName());
        } finally {
            // Both parcels are recycled on every path, success or failure.
            data.recycle();
            reply.recycle();
        }
    }
}

package com.pellarix.gramsieve.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.util.Log;

import com.pellarix.gramsieve.internal.ByteSerializer;
import com.pellarix.gramsieve.internal.ServiceDelegateProvider;
import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Hosts a delegate provider and forwards every call() to it after a caller UID check. The
 * Uri-based methods do nothing.
 */
public final class TrustedXposedServiceProvider extends ContentProvider {
    public final ServiceDelegateProvider delegate = new ServiceDelegateProvider();

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final boolean onCreate() {
        // The delegate is attached with a fixed authority and exported set to true, independent of
        // how this provider is declared.
        ProviderInfo providerInfo = new ProviderInfo();
        providerInfo.authority = NativeBridge.text(5352809961093089970L, 5043981646726515518L);
        providerInfo.exported = true;
        delegate.attachInfo(getContext(), providerInfo);
        return true;
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        int uid = Binder.getCallingUid();
        // The UID check runs before any method dispatch, so a rejected caller never reaches the
        // delegate.
        if (!ByteSerializer.isSupportedMode(uid, android.os.Process.myUid())) {
            throw new SecurityException(NativeBridge.text(-8117785725481353458L, 3290326985662557543L));
        }
        // Only this one method is logged, with the caller's UID and PID and this process's UID.
        // All methods are then forwarded unchanged.
        if (NativeBridge.text(6891116692364425569L, 850284545189652848L).equals(method)) {
            Log.i(NativeBridge.text(-5285841803807726790L, -4325445856428083543L), NativeBridge.text(1493346228928803128L, -3128463493556552777L) + uid + NativeBridge.text(6571280505487398379L, -748804034995293978L)
                    + Binder.getCallingPid() + NativeBridge.text(-485308892285827680L, -3080900290204209765L) + android.os.Process.myUid());
        }
        return delegate.call(method, arg, extras);
    }
}

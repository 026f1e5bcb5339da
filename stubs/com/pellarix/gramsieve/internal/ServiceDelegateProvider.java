// Stand-in for the libxposed service library's provider, which hands the module's service binder
// to the framework. Only call() answers: the send-binder method gets a Bundle carrying a Binder.
package com.pellarix.gramsieve.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.pellarix.gramsieve.protection.NativeBridge;

public class ServiceDelegateProvider extends ContentProvider {
    public static final String KEY_BINDER = "binder";

    private final Binder service = new Binder();

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!NativeBridge.text(6891116692364425569L, 850284545189652848L).equals(method)) {
            return null;
        }
        Bundle reply = new Bundle();
        reply.putBinder(KEY_BINDER, service);
        return reply;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Answers the provider's open handshake: the request's argument and value come back with this
 * app's package and version, so a caller can tell that the settings app is installed and which
 * build it is.
 */
public abstract class ProviderResponder {
    public static Bundle buildResponse(Context context, String arg, String value) {
        Bundle response = new Bundle();
        response.putString("arg", arg);
        response.putString("value", value);
        if (context != null) {
            response.putString("package", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                response.putString("versionName", info.versionName);
                response.putLong("versionCode", info.getLongVersionCode());
            } catch (PackageManager.NameNotFoundException e) {
                response.putString("versionName", "");
            }
        }
        return response;
    }
}

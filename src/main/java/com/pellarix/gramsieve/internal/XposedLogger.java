/*
 * Static helper that writes a log line through an XposedModule when given one, returning whether
 * it did.
 */
package com.pellarix.gramsieve.internal;

import io.github.libxposed.api.XposedModule;

final class XposedLogger {

    private XposedLogger() {}

    /**
     * Any other object, null included, is ignored and false is returned.
     */
    public static boolean log2(Object param, int priority, String tag, String message) {
        if (param instanceof XposedModule) {
            ((XposedModule) param).log(priority, tag, message);
            return true;
        }
        return false;
    }

}

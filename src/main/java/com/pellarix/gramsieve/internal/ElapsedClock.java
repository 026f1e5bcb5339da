/*
 * Groups two always-throwing FilterException helpers, a wrapper over SystemClock.elapsedRealtime,
 * and a Listener2 whose mode picks the EventSink callback to dispatch.
 */
package com.pellarix.gramsieve.internal;

import android.os.SystemClock;

public final class ElapsedClock implements Listener2 {
    public final int mode;

    public ElapsedClock(int i) {
        this.mode = i;
    }

    /**
     * The message opens a quote and obj2 is expected to close it; BigIntegerAdapter passes "' as
     * BigInteger; at path ".
     */
    public static void failParse(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new FilterException("Failed parsing '" + obj + obj2 + obj3, th);
    }

    public static void failFormat(String str, Object obj, Object obj2, Object obj3) {
        throw new FilterException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override // com.pellarix.gramsieve.internal.Listener2
    public final void dispatch(EventSink eventSink, EventContext eventContext) {
        // Mode 0 calls onPrimary; every other mode value calls onSecondary.
        switch (this.mode) {
            case 0:
                eventSink.onPrimary();
                return;
            default:
                eventSink.onSecondary();
                return;
        }
    }
}

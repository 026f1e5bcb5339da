/*
 * Chooses the shared backend once, when the class loads. LegacyBackend is used when sdkInt is
 * known and below 34; ModernBackend is used otherwise, including when sdkInt is null.
 */
package com.pellarix.gramsieve.internal;

public abstract class Compat {
    public static final Backend backend;
    public static final NullSink defaultSink = new NullSink();

    static {
        Integer num = SdkVersion.sdkInt;
        backend = num != null && num.intValue() < 34 ? new LegacyBackend() : new ModernBackend();
    }

    public Compat() {
    }

    public Compat(int i) {
    }
}

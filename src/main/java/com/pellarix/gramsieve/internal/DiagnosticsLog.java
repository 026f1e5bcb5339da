package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * The entry diagnostics events that a host app may report, and which apps may report them.
 */
public abstract class DiagnosticsLog {
    /** Event kinds accepted from a report, each named by its prefix. */
    public static final List<String> PREFIXES = List.of("Framework ", "ProtectionInit ", "HookInstall ");

    public static boolean isTelegramPackage(String packageName) {
        return "org.telegram.messenger".equals(packageName)
                || "org.telegram.messenger.web".equals(packageName);
    }

    /**
     * Control characters become spaces and the event is cut to 512 characters, so one stored
     * event is always a single bounded line.
     */
    public static String sanitize(String event) {
        StringBuilder builder = new StringBuilder(Math.min(event.length(), 512));
        for (int i = 0; i < event.length() && builder.length() < 512; i++) {
            char c = event.charAt(i);
            builder.append(Character.isISOControl(c) ? ' ' : c);
        }
        return builder.toString();
    }
}

package com.pellarix.gramsieve.internal;

/**
 * The host app an action was built for, by package name.
 */
public final class HostInfo {
    public final String packageName;

    public HostInfo(String packageName) {
        this.packageName = packageName;
    }
}

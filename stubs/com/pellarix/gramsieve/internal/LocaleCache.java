// Stand-in: Compose's platform LocaleList cache.
package com.pellarix.gramsieve.internal;

/**
 * The last LocaleList seen and the LocaleGroup built from it; both are read and written under
 * lock.
 */
public final class LocaleCache {
    public final SyncLock lock = new SyncLock();
    public Object lastLocales;
    public Object lastResult;
}

// Stand-in: Compose's shared platform locale delegate.
package com.pellarix.gramsieve.internal;

/**
 * The one process-wide LocaleCache.
 */
public final class LocaleCaches {
    public static final LocaleCache INSTANCE = new LocaleCache();
}

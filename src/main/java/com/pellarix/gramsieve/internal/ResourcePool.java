/*
 * Holds an ordered map of entries, an ordered pending set, a counter and a volatile closed flag,
 * plus a null-tolerant close helper.
 */
package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourcePool {
    public final Logger3 counter = new Logger3(9);
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public final LinkedHashSet pending = new LinkedHashSet<>();
    public volatile boolean closed;

    /**
     * A null argument is ignored; any exception from closing is rethrown wrapped in a
     * RuntimeException, so close failures still surface.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                HashCombiner.closeResource(closeable);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}

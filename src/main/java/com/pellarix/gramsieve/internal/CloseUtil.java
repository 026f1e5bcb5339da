package com.pellarix.gramsieve.internal;

/**
 * Closes a resource, passing on what close throws.
 */
public final class CloseUtil {
    private CloseUtil() {
    }

    public static void close(ResourceHandle handle) throws Exception {
        handle.close();
    }
}

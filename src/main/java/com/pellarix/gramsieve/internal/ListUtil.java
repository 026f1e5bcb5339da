/*
 * A null result means either an empty list or a null first element.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtil {
    private ListUtil() {
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}

package com.pellarix.gramsieve.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Assigns status codes to indices. An index gets the next free code (1, 2, 3, ...) the first
 * time it is asked for and keeps it, so codes follow the order of first request.
 */
public abstract class CodeTable {
    private static final Map<Integer, Long> CODES = new HashMap<>();

    public static synchronized long codeFor(int index) {
        Long code = CODES.get(index);
        if (code == null) {
            code = (long) (CODES.size() + 1);
            CODES.put(index, code);
        }
        return code;
    }
}

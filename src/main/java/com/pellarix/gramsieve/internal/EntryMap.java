package com.pellarix.gramsieve.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of key/value entries; CopiedMap takes a snapshot of one.
 */
public class EntryMap {
    public final Map<Object, Object> entries = new HashMap<>();
}

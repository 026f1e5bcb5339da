/*
 * EntryMap whose entries start as a copy of another map's entries, taken at construction.
 */
package com.pellarix.gramsieve.internal;

public final class CopiedMap extends EntryMap {

    public CopiedMap(EntryMap paramMap) {
        entries.putAll(paramMap.entries);
    }
}

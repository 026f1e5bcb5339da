package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Holds entries for one kind and id pair. version grows after every removeKeys call, and after
 * removeByType only when something was actually removed.
 */
public final class KeyedEntryCache {
    public final int kind;
    public final long id;
    public final LinkedHashMap entries = new LinkedHashMap();
    public final HashSet keys = new HashSet();
    public long version;

    public KeyedEntryCache(int i, long j) {
        kind = i;
        id = j;
    }

    /**
     * True only for a non-null item whose kind and id both match this cache.
     */
    public final boolean matchesKind(Object item) {
        if (item != null
                && ObjectIds.kindOf(item) == kind) {
            long jID = ReflectUtil.toLong(0, ReflectUtil.callMethod(item, NativeBridge.text(-5344171678677294974L, 430652818312890026L), new Class[0]));
            return jID == id;
        }
        return false;
    }

    public final void removeKeys(Set set) {
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            int jIntValue = ((Integer) it.next()).intValue();
            Object objRemove = entries.remove(jIntValue);
            // Cleanup runs only on removed entries that match this cache and are not flagged. The
            // key itself is dropped either way.
            if (matchesKind(objRemove) && !KeyedEntryCache.isFlaggedEntry(objRemove)) {
                ReflectUtil.callMethod(objRemove, NativeBridge.text(-3191185142737288307L, 7130311326480480926L), new Class[0]);
            }
            keys.remove(Integer.valueOf(jIntValue));
        }
        // Bumped even when the set is empty or none of its keys were present.
        version++;
    }

    public final void removeByType(int i) {
        if (entries.keySet().removeIf(new DialogIdPredicate(i, 3))) {
            version++;
        }
        // keys is pruned to the remaining entries even when nothing was removed.
        keys.retainAll(entries.keySet());
    }

    /**
     * Any one of the three checks is enough. Only Boolean.TRUE counts, so null or a failed read
     * means not flagged.
     */
    public static boolean isFlaggedEntry(Object key) {
        return Boolean.TRUE.equals(ReflectUtil.callMethod(
                key, NativeBridge.text(3731990600655276396L, -5290771121261220654L), new Class[0]))
                || Boolean.TRUE.equals(ReflectUtil.callMethod(
                key, NativeBridge.text(-1590277758673930811L, -7760867600449083409L), new Class[0]))
                || Boolean.TRUE.equals(ReflectUtil.getField(
                ReflectUtil.getField(key, NativeBridge.text(2543296287582626473L, -5845352244686318765L)),
                NativeBridge.text(-6817302517222659526L, 4023627854325786161L)));
    }
}

/*
 * Keeps an in-memory cache of entries in front of a CacheBackend, keyed by a string built from
 * kind, owner and id. All shared state is read and changed only while holding the memoryCache
 * monitor: not-found and miss timestamps, in-flight fetches, per-key waiter flags, lock counts,
 * and the closed, generation and version values. Reads register a waiter flag, load outside the
 * lock, then re-check under the lock. Every write goes through invalidateKey, which bumps version
 * and flags those waiters, so a slower load cannot overwrite newer data. requestLoad starts
 * asynchronous fetches, completeFetch settles them, and clearAll closes the store and reports
 * CLOSED to pending callbacks.
 */
package com.pellarix.gramsieve.internal;

import android.util.LruCache;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Consumer;

public final class EntryStore {
    /**
     * Besides caching entries, this object is the monitor for every map below except valueCache,
     * and for closed, generation and version.
     */
    public final MemoryCache memoryCache = new MemoryCache(2);
    public final CacheBackend backend;
    public final ResultCache stats = new ResultCache(1);
    /**
     * Access-ordered because the third constructor argument is true, so iteration starts at the
     * least recently used key and trimming drops that key first. Values are System.nanoTime() of
     * the last not-found result, and they stay meaningful for one second.
     */
    public final LinkedHashMap negativeTimestamps = new LinkedHashMap(16, 0.75f, true);
    /**
     * Holds the nanoTime of the last fetch that ended neither found nor not-found; classifyFetch
     * reports RECENT_MISS for one second after it.
     */
    public final LruCache2 missTimestamps = new LruCache2(16, 0.75f, true, 2);
    /**
     * Wrapped as a synchronized map so putRaw and clearAll can use it without taking the
     * memoryCache lock.
     */
    public final Map valueCache = Collections.synchronizedMap(new LruCache2(16, 0.75f, true, 3));
    /**
     * Maps a key to its single FetchingState, so a second request for the same key joins the
     * existing fetch instead of starting another.
     */
    public final HashMap inFlight = new HashMap();
    /**
     * Maps a key to the flags of reads and writes in progress; markWaitersStale sets every flag
     * for a key so those operations discard their result.
     */
    public final HashMap waiters = new HashMap();
    /**
     * Counts per key, either the full key or the kind-and-owner key; any count present makes
     * isBlocked true.
     */
    public final HashMap lockCounts = new HashMap();
    /**
     * Set once by clearAll and never reset, so the store cannot reopen.
     */
    public boolean closed;
    /**
     * Bumped only on the first clearAll and copied into each FetchingState and result, which lets
     * completeFetch tell fetches from before the close.
     */
    public long generation;
    /**
     * Incremented by each invalidateKey; getEntry compares it before and after a load to decide
     * whether a null result can be remembered as not-found.
     */
    public long version;

    public EntryStore(CacheBackend cacheBackend) {
        this.backend = cacheBackend;
    }

    /**
     * Copies every field and clones payload, so changing the copy's payload array leaves the
     * cached entry alone; extra is handed to setExtra as the same reference. A null entry gives
     * null.
     */
    public static CacheEntry copyEntry(CacheEntry entry) {
        if (entry == null) {
            return null;
        }
        CacheEntry entry2 = new CacheEntry(entry.kind, entry.owner, entry.id, entry.revision, entry.value, entry.label, entry.stamp, entry.etag, entry.checksum, entry.alias, entry.locked, entry.overridden, entry.overrideValue, entry.payload == null ? null : (byte[]) entry.payload.clone());
        entry2.setExtra(entry.extra);
        return entry2;
    }

    /**
     * Keeps kind, owner, id, revision, value, label, stamp, etag, checksum and extra, and takes
     * locked (z), overridden (z2), overrideValue (str), alias (str2) and a clone of bArr from the
     * arguments.
     */
    public static CacheEntry withFields(CacheEntry entry, boolean z, boolean z2, String str, String str2, byte[] bArr) {
        CacheEntry entry2 = new CacheEntry(entry.kind, entry.owner, entry.id, entry.revision, entry.value, entry.label, entry.stamp, entry.etag, entry.checksum, str2, z, z2, str, bArr == null ? null : (byte[]) bArr.clone());
        entry2.setExtra(entry.extra);
        return entry2;
    }

    /**
     * A non-empty overrideValue replaces value and blanks label; otherwise both are kept. Example:
     * value "a", overrideValue "b" gives value "b" and label "". Either way the stamp becomes now,
     * overridden becomes true, overrideValue becomes str, and the payload array is shared rather
     * than cloned.
     */
    public static CacheEntry renewEntry(CacheEntry entry, String str) {
        boolean z = entry.overrideValue != null && !entry.overrideValue.isEmpty();
        return new CacheEntry(entry.kind, entry.owner, entry.id, entry.revision, z ? entry.overrideValue : entry.value, z ? "" : entry.label, System.currentTimeMillis(), entry.etag, entry.checksum, entry.alias, entry.locked, true, str, entry.payload);
    }

    /**
     * Compares identity (kind, owner, id) and content (value, label, etag, checksum, payload) but
     * ignores revision, stamp, alias, locked, overridden, overrideValue and extra. Returns false
     * when either side is null.
     */
    public static boolean isSameContent(CacheEntry cacheEntry, CacheEntry cacheEntry2) {
        return (cacheEntry == null || cacheEntry2 == null || cacheEntry.kind != cacheEntry2.kind || cacheEntry.owner != cacheEntry2.owner || cacheEntry.id != cacheEntry2.id || !Objects.equals(cacheEntry.value, cacheEntry2.value) || !Objects.equals(cacheEntry.label, cacheEntry2.label) || !Objects.equals(cacheEntry.etag, cacheEntry2.etag) || !Objects.equals(cacheEntry.checksum, cacheEntry2.checksum) || !Arrays.equals(cacheEntry.payload, cacheEntry2.payload)) ? false : true;
    }

    /**
     * Compares every field, including stamp, revision and extra. When the two references differ,
     * the first argument must be non-null.
     */
    public static boolean isIdentical(CacheEntry cacheEntry, CacheEntry cacheEntry2) {
        return cacheEntry == cacheEntry2 || (cacheEntry2 != null && cacheEntry.kind == cacheEntry2.kind && cacheEntry.owner == cacheEntry2.owner && cacheEntry.id == cacheEntry2.id && cacheEntry.revision == cacheEntry2.revision && cacheEntry.stamp == cacheEntry2.stamp && Objects.equals(cacheEntry.value, cacheEntry2.value) && Objects.equals(cacheEntry.label, cacheEntry2.label) && Objects.equals(cacheEntry.etag, cacheEntry2.etag) && Objects.equals(cacheEntry.checksum, cacheEntry2.checksum) && Objects.equals(cacheEntry.alias, cacheEntry2.alias) && cacheEntry.locked == cacheEntry2.locked && cacheEntry.overridden == cacheEntry2.overridden && Objects.equals(cacheEntry.overrideValue, cacheEntry2.overrideValue) && Arrays.equals(cacheEntry.payload, cacheEntry2.payload) && Arrays.equals(cacheEntry.extra, cacheEntry2.extra));
    }

    /**
     * Writes cacheEntry2 as the new state for its key, with cacheEntry passed along as the
     * previous one. The write is queued on the backend first, and the memory cache is updated only
     * if nothing made it stale meanwhile.
     */
    public final void putEntry(CacheEntry cacheEntry, CacheEntry cacheEntry2, boolean z) {
        String key = buildKey(cacheEntry2.kind, cacheEntry2.owner, cacheEntry2.id);
        FlagHolder2 flagHolder2 = new FlagHolder2();
        synchronized (this.memoryCache) {
            // A blocked key or owner refuses writes before any flag is registered, so the finally
            // block never runs for it.
            if (isBlocked(cacheEntry2.kind, cacheEntry2.owner, key)) {
                throw new IllegalStateException(NativeBridge.text(-6689480956350217959L, 3112031733586202179L));
            }
            ((List) this.waiters.computeIfAbsent(key, new ObjectFactory(8))).add(flagHolder2);
        }
        try {
            CacheBackend cacheBackend = this.backend;
            // Queued while the flag is registered, so any invalidation or cancelPending for this
            // key during the hand-off marks the flag.
            cacheBackend.execute(new DeferredTask(cacheBackend, cacheEntry2, cacheEntry, z, 0));
            synchronized (this.memoryCache) {
                // A set flag means a newer write or a cancellation hit this key while the task was
                // being queued; skipping the put leaves that newer state in place. A closed store
                // caches nothing.
                if (!this.closed && !flagHolder2.enabled) {
                    this.memoryCache.put(cacheEntry2, key);
                    // Runs after the put, so loads and fetches still in progress for this key see
                    // their flags set and their fetch cancelled, and drop their older results.
                    invalidateKey(cacheEntry2.kind, cacheEntry2.id, key);
                }
            }
            // Runs even when the memory cache was skipped, so stats never keep a view from before
            // the backend write.
            this.stats.invalidate(cacheEntry2.kind, cacheEntry2.id);
        } finally {
            // Removes only this call's flag, and drops the list once it is empty so waiters holds
            // keys that have live operations only.
            synchronized (this.memoryCache) {
                List list = (List) this.waiters.get(key);
                list.remove(flagHolder2);
                if (list.isEmpty()) {
                    this.waiters.remove(key);
                }
            }
        }
    }

    /**
     * Settles one fetch: updates the cache and markers from configFactory's status and value,
     * builds a FetchResult2, then notifies both callback slots outside the lock.
     */
    public final void completeFetch(int i, long j, long j2, String str, FetchingState fetchingState, ConfigFactory configFactory) {
        FetchCallback fetchCallback;
        FetchCallback fetchCallback2;
        FetchResult2 fetchResult2;
        synchronized (this.memoryCache) {
            // Only the state still registered for the key may complete. One already replaced, or
            // cleared and reported by clearAll, returns silently, so its callbacks are not called
            // twice.
            if (this.inFlight.get(str) != fetchingState) {
                return;
            }
            this.inFlight.remove(str);
            fetchCallback2 = fetchingState.first;
            fetchCallback = fetchingState.second;
            // A closed store, or a state from an earlier generation, gets a CLOSED result with no
            // entry.
            if (!this.closed && fetchingState.generation == this.generation) {
                if (!fetchingState.cancelled) {
                    ErrorKind status = (ErrorKind) configFactory.status;
                    // The fetched value is cached as a copy only when nothing is cached yet, so an
                    // entry written while the fetch ran keeps priority. Classifying afterwards
                    // then reports HIT.
                    if (status == ErrorKind.FOUND && (CacheEntry) configFactory.value != null) {
                        if (this.memoryCache.get(str) == null) {
                            this.memoryCache.put(copyEntry((CacheEntry) configFactory.value), str);
                            this.negativeTimestamps.remove(str);
                            this.missTimestamps.remove(str);
                        }
                        fetchResult2 = classifyFetch(i, j, j2, str);
                    } else if (status == ErrorKind.NOT_FOUND) {
                        if (this.memoryCache.get(str) == null) {
                            this.negativeTimestamps.put(str, System.nanoTime());
                            // Keep at most 1000 entries, dropping the least recently used.
                            while (this.negativeTimestamps.size() > 1000) {
                                LinkedHashMap negative = this.negativeTimestamps;
                                negative.remove(negative.keySet().iterator().next());
                            }
                            this.missTimestamps.remove(str);
                        }
                        fetchResult2 = classifyFetch(i, j, j2, str);
                    } else {
                        if (this.memoryCache.get(str) == null) {
                            this.missTimestamps.put(str, System.nanoTime());
                        }
                        fetchResult2 = classifyFetch(i, j, j2, str);
                    }
                } else {
                    // A cancelled fetch caches nothing but still reports the key's current
                    // snapshot, entry and timestamp under CANCELLED.
                    FetchResult2 current = classifyFetch(i, j, j2, str);
                    fetchResult2 = new FetchResult2(FetchState.CANCELLED, i, j, j2, str, current.snapshot, current.entry, current.timestamp, this.generation);
                }
            } else {
                fetchResult2 = new FetchResult2(FetchState.CLOSED, i, j, j2, str, null, null, 0L, this.generation);
            }
        }
        // Callbacks run outside the lock, and their exceptions are swallowed, so one failing
        // callback cannot block the other or leave the lock held.
        if (fetchCallback2 != null) {
            try {
                fetchCallback2.accept(fetchResult2);
            } catch (Throwable th) {
            }
        }
        // A callback registered in both slots is called only once.
        if (fetchCallback == fetchCallback2 || fetchCallback == null) {
            return;
        }
        try {
            fetchCallback.accept(fetchResult2);
        } catch (Throwable th2) {
        }
    }

    /**
     * If the backend rejects the task, the error consumer receives an IllegalStateException right
     * away; otherwise both consumers go to the backend inside a ValueConsumer.
     */
    public final void requestAsync(Consumer consumer, Consumer consumer2) {
        ValueConsumer valueConsumer = new ValueConsumer(consumer, consumer2);
        CacheBackend cacheBackend = this.backend;
        if (!cacheBackend.tryExecute(new RunnableTask(22, cacheBackend, valueConsumer))) {
            consumer2.accept(new IllegalStateException(NativeBridge.text(8953586427993580249L, 113685282430707066L)));
        }
    }

    /**
     * Decrements the key's count and removes the key at zero, which lifts the block that isBlocked
     * reports for it.
     */
    public final void releaseWaiter(String str) {
        synchronized (this.memoryCache) {
            int intValue = ((Integer) this.lockCounts.get(str)).intValue() - 1;
            if (intValue == 0) {
                this.lockCounts.remove(str);
            } else {
                this.lockCounts.put(str, Integer.valueOf(intValue));
            }
        }
    }

    /**
     * Reads one entry. With z false, it returns null when the store is closed, the key is blocked,
     * a not-found is less than a second old, or the load turned stale. With z true, it reads the
     * database synchronously even after close, and throws where the asynchronous form would return
     * null.
     */
    public final CacheEntry getEntry(int i, long j, long j2, boolean z) {
        String key = buildKey(i, j, j2);
        FlagHolder2 flagHolder2 = new FlagHolder2();
        CacheEntry result = null;
        long startVersion;
        synchronized (this.memoryCache) {
            // After close, only synchronous reads go on; a blocked key stops both kinds of read.
            if (this.closed && !z || isBlocked(i, j, key)) {
                if (z) {
                    throw new IllegalStateException(NativeBridge.text(3172320965537686531L, -3687763329839147640L));
                }
                return null;
            }
            // Reached while closed only by a synchronous read, which then skips the cache and
            // reads the database.
            CacheEntry cached = this.closed ? null : this.memoryCache.get(key);
            if (cached != null) {
                return cached;
            }
            Long failedAt = (Long) this.negativeTimestamps.get(key);
            // 1000000000 ns is one second. For example, a not-found recorded 0.4 s ago makes an
            // asynchronous read return null without touching the backend. Synchronous reads ignore
            // the marker.
            if (!z && failedAt != null && System.nanoTime() - failedAt < 1000000000L) {
                return null;
            }
            // The marker is cleared before loading, so the load's outcome replaces it. This also
            // covers a synchronous read bypassing a fresh marker.
            if (failedAt != null) {
                this.negativeTimestamps.remove(key);
            }
            // Taken together with registering the flag, so any write after this point shows up
            // both as a version change and as a set flag.
            startVersion = this.version;
            ((List) this.waiters.computeIfAbsent(key, new ObjectFactory(7))).add(flagHolder2);
        }
        try {
            CacheEntry loaded;
            // Synchronous reads go straight to the backend's database on its worker thread;
            // asynchronous reads use backend.load.
            if (z) {
                CacheBackend cacheBackend = this.backend;
                if (cacheBackend != null) {
                    // Synchronous loads are only allowed on the backend's own thread.
                    if (Thread.currentThread() != cacheBackend.workerThread) {
                        throw new IllegalStateException(NativeBridge.text(-6279960270519018801L, -3619261237296330294L));
                    }
                    loaded = cacheBackend.database.read(i, j, j2);
                } else {
                    loaded = this.backend.load(i, j, j2);
                }
            } else {
                loaded = this.backend.load(i, j, j2);
            }
            // The lock was released during the load, so everything is checked again before the
            // result is used.
            synchronized (this.memoryCache) {
                // A synchronous read whose flag was set by a concurrent write fails instead of
                // returning data that may be outdated.
                if (isBlocked(i, j, key) || z && flagHolder2.enabled) {
                    if (z) {
                        throw new IllegalStateException(NativeBridge.text(-8327123027060574389L, 7822841970331243804L));
                    }
                    return null;
                }
                // A close during the load still hands synchronous callers the loaded entry, gives
                // asynchronous callers null, and caches nothing.
                if (this.closed) {
                    if (z) {
                        result = loaded;
                    }
                    return result;
                }
                // An entry cached by a writer while this load ran is newer, so it wins over the
                // loaded one.
                CacheEntry current = this.memoryCache.get(key);
                if (current != null) {
                    return current;
                }
                // For asynchronous reads, a set flag means the key was invalidated mid-load, so
                // null is returned rather than a possibly older entry.
                if (flagHolder2.enabled) {
                    return null;
                }
                if (loaded != null) {
                    this.memoryCache.put(loaded, key);
                    this.negativeTimestamps.remove(key);
                } else if (startVersion == this.version) {
                    this.negativeTimestamps.put(key, System.nanoTime());
                    // Same 1000-entry cap as in completeFetch, oldest access dropped first.
                    while (this.negativeTimestamps.size() > 1000) {
                        LinkedHashMap negative = this.negativeTimestamps;
                        negative.remove(negative.keySet().iterator().next());
                    }
                }
                return loaded;
            }
        } finally {
            // Cleanup runs whatever the path, including throws and early returns inside the try.
            synchronized (this.memoryCache) {
                List list = (List) this.waiters.get(key);
                list.remove(flagHolder2);
                if (list.isEmpty()) {
                    this.waiters.remove(key);
                }
            }
        }
    }

    /**
     * Stops outstanding work on a key: flags its waiters, marks its fetch cancelled so
     * completeFetch caches nothing, and clears the miss marker. Any not-found marker is left in
     * place.
     */
    public final void cancelPending(String str) {
        synchronized (this.memoryCache) {
            markWaitersStale(str);
            FetchingState fetchingState = (FetchingState) this.inFlight.get(str);
            if (fetchingState != null) {
                fetchingState.cancelled = true;
            }
            this.missTimestamps.remove(str);
        }
    }

    /**
     * Caller must hold the memoryCache lock; every shown caller does, directly or through
     * invalidateKey.
     */
    public final void markWaitersStale(String str) {
        List list = (List) this.waiters.get(str);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((FlagHolder2) it.next()).enabled = true;
            }
        }
    }

    /**
     * A count on the kind-and-owner key blocks every id under that owner, not just one entry.
     * Caller holds the lock.
     */
    public final boolean isBlocked(int i, long j, String str) {
        return this.lockCounts.containsKey(str) || this.lockCounts.containsKey(buildKeySuffix(i, j));
    }

    /**
     * Marks the key's entry as locked, creating a blank entry stamped now when none exists.
     * Returns false if it is already locked, and true once the backend call succeeds.
     */
    public final boolean tryPut(int i, long j, long j2) {
        String buildKey = buildKey(i, j, j2);
        // Cancelling first keeps an in-flight fetch or read from replacing the entry about to be
        // locked.
        cancelPending(buildKey);
        // May load from the backend. Any entry cached meanwhile is preferred just below.
        CacheEntry entry = getEntry(i, j, j2, false);
        boolean z;
        CacheEntry cacheEntry2;
        synchronized (this.memoryCache) {
            CacheEntry cacheEntry = this.memoryCache.get(buildKey(i, j, j2));
            if (cacheEntry != null) {
                entry = cacheEntry;
            }
            if (entry != null && entry.locked) {
                return false;
            }
            z = entry == null;
            cacheEntry2 = z ? new CacheEntry(i, j, j2, System.currentTimeMillis()) : entry;
            // For an existing entry, this changes the cached object itself rather than a copy.
            cacheEntry2.locked = true;
            this.memoryCache.put(cacheEntry2, buildKey(i, j, j2));
            invalidateKey(i, j2, buildKey(i, j, j2));
        }
        CacheBackend cacheBackend = this.backend;
        try {
            if (z) {
                // The insert task gets a snapshot, so the rollback below, which clears locked on
                // the cached object, cannot change what was submitted.
                CacheEntry copy = copyEntry(cacheEntry2);
                cacheBackend.submit(new BackendInsertTask(cacheBackend, i, copy, 0));
            } else {
                cacheBackend.update(i, cacheEntry2);
            }
            if (!z) {
                return true;
            }
            this.stats.invalidate(i, j2);
            return true;
        } catch (RuntimeException e) {
            // On failure, the lock flag is cleared, and a blank entry created here is removed from
            // the cache before the exception is rethrown.
            synchronized (this.memoryCache) {
                cacheEntry2.locked = false;
                if (z) {
                    MemoryCache memoryCache = this.memoryCache;
                    ((LruCache) memoryCache.lruCache).remove(buildKey(i, j, j2));
                }
            }
            throw e;
        }
    }

    /**
     * Caller must hold the lock. Invalidates everything derived from the key: readers see a new
     * version and set flags, the not-found and miss markers go, any fetch is marked cancelled, and
     * stats for the kind and id are dropped.
     */
    public final void invalidateKey(int i, long j, String str) {
        this.version++;
        markWaitersStale(str);
        this.negativeTimestamps.remove(str);
        this.missTimestamps.remove(str);
        FetchingState fetchingState = (FetchingState) this.inFlight.get(str);
        if (fetchingState != null) {
            fetchingState.cancelled = true;
        }
        this.stats.invalidate(i, j);
    }

    /**
     * Closes the store. Every pending fetch callback gets a CLOSED result, the markers and
     * valueCache are cleared, and the backend is shut down, with its result returned. Cached
     * entries stay in memoryCache, but closed reads skip them.
     */
    public final boolean clearAll() {
        ArrayList arrayList = new ArrayList();
        synchronized (this.memoryCache) {
            // A repeated call neither bumps generation again nor reopens anything, yet it still
            // clears the maps.
            if (!this.closed) {
                this.closed = true;
                this.generation++;
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.inFlight.entrySet()) {
                FetchingState fetchingState = (FetchingState) entry.getValue();
                if (fetchingState.first != null || fetchingState.second != null) {
                    FetchResult2 fetchResult2 = new FetchResult2(FetchState.CLOSED, fetchingState.kind, fetchingState.owner, fetchingState.id, (String) entry.getKey(), null, null, 0L, this.generation);
                    if (fetchingState.first != null) {
                        arrayList.add(new AbstractMap.SimpleImmutableEntry(fetchingState.first, fetchResult2));
                    }
                    // Mirrors completeFetch: a callback in both slots is reported once.
                    if (fetchingState.second != null && fetchingState.second != fetchingState.first) {
                        arrayList.add(new AbstractMap.SimpleImmutableEntry(fetchingState.second, fetchResult2));
                    }
                }
            }
            // Clearing inFlight makes a later completeFetch for these states return at its first
            // check, so nobody is notified twice.
            this.inFlight.clear();
            this.negativeTimestamps.clear();
            this.missTimestamps.clear();
        }
        this.valueCache.clear();
        // Callbacks run after the lock is released, and their exceptions are ignored.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            FetchCallback fetchCallback = (FetchCallback) entry2.getKey();
            FetchResult2 fetchResult22 = (FetchResult2) entry2.getValue();
            if (fetchCallback != null) {
                try {
                    fetchCallback.accept(fetchResult22);
                } catch (Throwable th) {
                }
            }
        }
        CacheBackend cacheBackend = this.backend;
        if (cacheBackend != null) {
            return cacheBackend.shutdown();
        }
        if (cacheBackend instanceof AutoCloseable) {
            try {
                StringUtil.close(cacheBackend);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Registers a callback for a key and starts a fetch when one is needed. z picks the second
     * callback slot and changes which classifications allow a fetch. Results that need no fetch,
     * such as HIT, RECENT_FAILURE, CLOSED or BUSY, go to the callback at once.
     */
    public final void requestLoad(int i, long j, long j2, FetchCallback fetchCallback, boolean z) {
        String buildKey = buildKey(i, j, j2);
        FetchResult2 fetchResult2;
        FetchResult2 known;
        boolean start = true;
        FetchingState fetchingState;
        synchronized (this.memoryCache) {
            fetchResult2 = classifyFetch(i, j, j2, buildKey);
            // A recent miss lets a first-slot request retry rather than wait out the one-second
            // window.
            boolean z3 = !z && fetchResult2.kind == FetchState.RECENT_MISS;
            fetchingState = (FetchingState) this.inFlight.get(buildKey);
            // Joins the running fetch. A new callback replaces whatever its slot held, so only the
            // latest one per slot is notified.
            if (fetchingState != null) {
                if (fetchCallback != null) {
                    if (z) {
                        fetchingState.second = fetchCallback;
                    } else {
                        fetchingState.first = fetchCallback;
                    }
                }
                known = null;
                fetchResult2 = null;
                start = false;
            } else if (!z && fetchResult2.canLoad()) {
                fetchingState = new FetchingState(i, j, j2, this.generation, fetchCallback, null);
                this.inFlight.put(buildKey, fetchingState);
                known = fetchResult2;
                fetchResult2 = null;
            } else {
                FetchState kind = fetchResult2.kind;
                if (kind == FetchState.MISS || kind == FetchState.PENDING || z3) {
                    // Caps second-slot fetches. For example, with 1000 keys in flight, a z request
                    // gets BUSY immediately and starts nothing.
                    if (z && this.inFlight.size() >= 1000) {
                        fetchResult2 = new FetchResult2(FetchState.BUSY, i, j, j2, buildKey, null, null, 0L, this.generation);
                        start = false;
                        known = null;
                    } else {
                        // The miss marker is removed so a retry in progress is not classified as
                        // RECENT_MISS again.
                        if (z3) {
                            this.missTimestamps.remove(buildKey);
                        }
                        fetchingState = new FetchingState(i, j, j2, this.generation, z ? null : fetchCallback, z ? fetchCallback : null);
                        this.inFlight.put(buildKey, fetchingState);
                        known = null;
                        fetchResult2 = null;
                    }
                } else {
                    // Anything else, including RECENT_MISS for a z request, is reported as
                    // classified, without a fetch.
                    known = null;
                    start = false;
                }
            }
        }
        if (fetchResult2 != null) {
            if (fetchCallback != null) {
                try {
                    fetchCallback.accept(fetchResult2);
                    return;
                } catch (Throwable th) {
                    return;
                }
            }
            return;
        }
        if (start && fetchingState != null) {
            CacheBackend cacheBackend = this.backend;
            // Without a known classification, the fetch goes to the backend asynchronously. A
            // throw is settled as FAILED, which records a miss and notifies the callbacks.
            if (known == null) {
                try {
                    cacheBackend.fetchAsync(i, j, j2, new FetchTask(this, i, j, j2, buildKey, fetchingState, 0));
                    return;
                } catch (Throwable th2) {
                    completeFetch(i, j, j2, buildKey, fetchingState, new ConfigFactory(ErrorKind.FAILED, null));
                    return;
                }
            }
            // If the backend refuses the EntryTask, the fetch is settled as FAILED in the same
            // way.
            if (cacheBackend.tryExecute(new EntryTask(this, known, i, j, j2, buildKey, fetchingState))) {
                return;
            }
            String message = NativeBridge.text(-7642898852502063978L, 8629179365843359839L);
            new IllegalStateException(message);
            completeFetch(i, j, j2, buildKey, fetchingState, new ConfigFactory(ErrorKind.FAILED, null));
        }
    }

    /**
     * Replaces value, label, etag and checksum, and the payload when bArr is non-null. It keeps
     * alias, locked, overridden, overrideValue and extra from the current entry and resets
     * revision to 0. Nothing happens if an entry at revision 0 already holds the same data.
     */
    public final void updateEntry(int i, long j, long j2, String str, String str2, String str3, String str4, byte[] bArr) {
        String buildKey = buildKey(i, j, j2);
        // Cancelled before reading, so a pending fetch cannot overwrite the new entry once it is
        // cached.
        cancelPending(buildKey);
        CacheEntry existing = getEntry(i, j, j2, false);
        boolean z = existing != null && existing.overridden;
        boolean z2 = existing != null && existing.locked;
        String str5 = z ? existing.overrideValue : null;
        String str6 = existing != null ? existing.alias : null;
        byte[] bArr2 = bArr != null ? bArr : existing != null ? existing.payload : null;
        if (existing != null && existing.revision == 0 && Objects.equals(existing.value, str) && Objects.equals(existing.label, str2) && Objects.equals(existing.etag, str3) && Objects.equals(existing.checksum, str4) && Objects.equals(existing.alias, str6) && Arrays.equals(existing.payload, bArr2)) {
            return;
        }
        CacheEntry cacheEntry = new CacheEntry(i, j, j2, 0L, str, str2, System.currentTimeMillis(), str3, str4, str6, z2, z, str5, bArr2);
        cacheEntry.setExtra(existing == null ? null : existing.extra);
        synchronized (this.memoryCache) {
            this.memoryCache.put(cacheEntry, buildKey);
            invalidateKey(i, j2, buildKey);
        }
        // Plain entries go to store; locked or overridden ones go to update. For example, an
        // existing entry with locked true is written through update.
        if (!z && !z2) {
            this.backend.store(i, cacheEntry);
        } else {
            this.backend.update(i, cacheEntry);
        }
        this.stats.invalidate(i, j2);
    }

    /**
     * A null value is ignored. These values live in valueCache apart from memoryCache, and only
     * clearAll empties them; invalidateKey does not.
     */
    public final void putRaw(int i, long j, long j2, Object obj) {
        if (obj == null) {
            return;
        }
        this.valueCache.put(buildKey(i, j, j2), obj);
    }

    /**
     * Rejected with RejectedExecutionException once closed. With no backend, the runnable runs on
     * the caller's thread.
     */
    public final void execute(Runnable runnable) {
        synchronized (this.memoryCache) {
            if (this.closed) {
                throw new RejectedExecutionException(NativeBridge.text(7173977519938247770L, 6684595203501729296L));
            }
        }
        CacheBackend cacheBackend = this.backend;
        if (cacheBackend != null) {
            cacheBackend.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Takes the lock because classifyFetch removes expired markers and reorders the access-ordered
     * maps.
     */
    public final FetchResult2 peekFetch(int i, long j, long j2) {
        FetchResult2 classifyFetch;
        String buildKey = buildKey(i, j, j2);
        synchronized (this.memoryCache) {
            classifyFetch = classifyFetch(i, j, j2, buildKey);
        }
        return classifyFetch;
    }

    /**
     * Caller holds the lock. Checks run in order: CLOSED, HIT, RECENT_FAILURE, PENDING,
     * RECENT_MISS, then MISS. Expired markers are removed along the way. For example, a not-found
     * marker 1.5 s old is dropped, and the key is then checked for a fetch in flight.
     */
    public final FetchResult2 classifyFetch(int i, long j, long j2, String str) {
        if (this.closed) {
            return new FetchResult2(FetchState.CLOSED, i, j, j2, str, null, null, 0L, this.generation);
        }
        CacheEntry cacheEntry = this.memoryCache.get(str);
        if (cacheEntry != null) {
            // Carries both a copy, as the snapshot, and the live cached object.
            return new FetchResult2(FetchState.HIT, i, j, j2, str, copyEntry(cacheEntry), cacheEntry, 0L, this.generation);
        }
        long nanoTime = System.nanoTime();
        // Reading an access-ordered map also refreshes the key's place in the 1000-entry trim
        // order.
        Long l = (Long) this.negativeTimestamps.get(str);
        if (l != null) {
            if (nanoTime - l.longValue() < 1000000000) {
                return new FetchResult2(FetchState.RECENT_FAILURE, i, j, j2, str, null, null, l.longValue(), this.generation);
            }
            this.negativeTimestamps.remove(str);
        }
        if (this.inFlight.containsKey(str)) {
            return new FetchResult2(FetchState.PENDING, i, j, j2, str, null, null, 0L, this.generation);
        }
        Long l2 = (Long) this.missTimestamps.get(str);
        if (l2 != null) {
            if (nanoTime - l2.longValue() < 1000000000) {
                return new FetchResult2(FetchState.RECENT_MISS, i, j, j2, str, null, null, 0L, this.generation);
            }
            this.missTimestamps.remove(str);
        }
        return new FetchResult2(FetchState.MISS, i, j, j2, str, null, null, 0L, this.generation);
    }

    /**
     * Sets alias to str on the cached entry, but only while that entry still matches the caller's
     * in content. Otherwise it returns the current cached entry, or null if the store is closed. A
     * null argument comes back unchanged.
     */
    public final CacheEntry replaceField(CacheEntry cacheEntry, String str) {
        if (cacheEntry == null || str == null) {
            return cacheEntry;
        }
        CacheEntry entry;
        synchronized (this.memoryCache) {
            if (this.closed) {
                return null;
            }
            String buildKey = buildKey(cacheEntry.kind, cacheEntry.owner, cacheEntry.id);
            CacheEntry cacheEntry2 = this.memoryCache.get(buildKey);
            if (cacheEntry2 == null || !isSameContent(cacheEntry2, cacheEntry)) {
                return cacheEntry2;
            }
            // An unchanged alias returns the cached entry without writing to memory or the
            // backend.
            if (Objects.equals(cacheEntry2.alias, str)) {
                return cacheEntry2;
            }
            entry = withFields(cacheEntry2, cacheEntry2.locked, cacheEntry2.overridden, cacheEntry2.overrideValue, str, cacheEntry2.payload);
            this.memoryCache.put(entry, buildKey);
            invalidateKey(cacheEntry2.kind, cacheEntry2.id, buildKey);
        }
        // Persisted after the lock is released; the cache already holds the new entry.
        this.backend.update(entry.kind, entry);
        return entry;
    }

    /**
     * Kind 0 leaves out the kind prefix, so kind-0 keys start with the owner. buildKeySuffix
     * builds its owner-wide key from the same pieces, minus the id.
     */
    public static String buildKey(int i, long j, long j2) {
        if (i == 0) {
            return StringUtil.finish(new StringBuilder().append(j), NativeBridge.text(-327162863447406901L, -7123086025147610256L), j2);
        }
        return StringUtil.finish(StringUtil.builderFor(i).append(NativeBridge.text(2671670083036498052L, 7102440861289327218L)).append(j), NativeBridge.text(-327162863447406901L, -7123086025147610256L), j2);
    }

    /**
     * Same prefix and owner as buildKey, without the id; isBlocked uses this key to block every id
     * of one owner.
     */
    public static String buildKeySuffix(int i, long j) {
        StringBuilder append;
        if (i == 0) {
            append = new StringBuilder();
        } else {
            append = StringUtil.builderFor(i);
            append.append(NativeBridge.text(2671670083036498052L, 7102440861289327218L));
        }
        return StringUtil.finishText(-327162863447406901L, -7123086025147610256L, append.append(j));
    }

    /**
     * Null parts become empty strings, so the result always holds both separators.
     */
    public static String joinKey(String str, String str2, String str3) {
        return new StringBuilder().append(str == null ? "" : str).append(NativeBridge.text(-5440857810349680991L, -5228971164685428150L)).append(str2 == null ? "" : str2).append(NativeBridge.text(-5440857810349680991L, -5228971164685428150L)).append(str3 == null ? "" : str3).toString();
    }
}

/*
 * Holds cached filter results, and the constructor form picks the backing store by kind. For kind
 * 0, getOrCompute keys an LRU cache by the message's cache key. It drops every entry whenever the
 * config's update time changes, counts hits and misses, and times each computation. lastConfigTime
 * is shared by the clear, compute and invalidate paths, and all three lock on this.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.DialogMessage;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.FilterSettings;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class ResultCache {
    /**
     * getOrCompute needs kind 0 and invalidate needs the LinkedHashMap form, because each casts
     * cache to that type.
     */
    public final int kind;
    public final Object cache;
    public final Object tracker;
    public long lastConfigTime;

    public ResultCache(PerformanceStats stats) {
        this.kind = 0;
        this.cache = new LruCache2(512, 0.75f, true, 0);
        // Long.MIN_VALUE is also the stamp getOrCompute uses for a null config, so a first call
        // without a config keeps the cache as it is.
        this.lastConfigTime = Long.MIN_VALUE;
        this.tracker = stats;
    }

    public ResultCache(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.cache = new VelocityTracker();
                this.tracker = new VelocityTracker();
                break;
            default:
                Clock clock = new Clock(1);
                // The third argument true makes the map access-ordered, so each get moves its
                // entry to the end.
                this.cache = new LinkedHashMap(16, 0.75f, true);
                this.tracker = clock;
                break;
        }
    }

    /**
     * Compares the messages field by field, so an entry found under the same key is reused only if
     * the content is unchanged. The string fields of first must be non-null, or equals throws.
     */
    public static boolean isSameMessage(DialogMessage first, DialogMessage second) {
        return first == second || (first.dialogId == second.dialogId && first.senderId == second.senderId && first.messageId == second.messageId && first.text.equals(second.text) && first.caption.equals(second.caption) && first.buttonText.equals(second.buttonText) && first.senderName.equals(second.senderName) && first.chatName.equals(second.chatName) && first.hasInlineButtons == second.hasInlineButtons);
    }

    public void clear2() {
        switch (this.kind) {
            case 0:
                // Resetting the stamp means the next getOrCompute with a real config time clears
                // the already empty cache once more and adopts that time.
                synchronized (this) {
                    ((LruCache2) this.cache).clear();
                    this.lastConfigTime = Long.MIN_VALUE;
                }
                return;
            default:
                synchronized (this) {
                    this.lastConfigTime++;
                    ((LinkedHashMap) this.cache).clear();
                }
                return;
        }
    }

    public synchronized FilterSettings getOrCompute(FilterConfig config, DialogMessage message, Supplier settingsEngine) {
        long updatedAtEpochMs = config == null ? Long.MIN_VALUE : config.updatedAtEpochMs;
        // Any change in config time, including to or from a null config, empties the cache before
        // the lookup. For example, a config updated at 1000 after 900 drops every entry.
        if (updatedAtEpochMs != this.lastConfigTime) {
            ((LruCache2) this.cache).clear();
            this.lastConfigTime = updatedAtEpochMs;
        }

        String key = message.cacheKey();
        CachedResult entry = (CachedResult) ((LruCache2) this.cache).get(key);
        // A key match alone is not enough: the stored message must equal the current one.
        // Otherwise the call counts as a miss, and the entry is recomputed and overwritten.
        if (entry != null && isSameMessage(message, entry.message)) {
            PerformanceStats hitStats = (PerformanceStats) this.tracker;
            if (hitStats != null) {
                hitStats.cacheHits.incrementAndGet();
            }
            return entry.settings;
        }

        PerformanceStats missStats = (PerformanceStats) this.tracker;
        if (missStats != null) {
            missStats.cacheMisses.incrementAndGet();
        }

        long startNanos = System.nanoTime();
        FilterSettings settings;
        // The finally block records the timing even when the supplier throws. In that case nothing
        // is cached and the exception propagates.
        try {
            settings = (FilterSettings) settingsEngine.get();
        } finally {
            PerformanceStats timingStats = (PerformanceStats) this.tracker;
            if (timingStats != null) {
                long durationNanos = System.nanoTime() - startNanos;
                timingStats.record(HookMetric.SETTINGS_COMPUTE, durationNanos);
            }
        }
        ((LruCache2) this.cache).put(key, new CachedResult(message, settings));
        return settings;
    }

    public synchronized void invalidate(int dialogId, long id) {
        // Advances the stamp, then removes the entry whose key joins dialogId, a separator string
        // and id.
        this.lastConfigTime++;
        ((LinkedHashMap) this.cache).remove(dialogId + NativeBridge.text(-327162863447406901L, -7123086025147610256L) + id);
    }
}

package com.pellarix.gramsieve.internal;

import java.util.ArrayDeque;
import java.util.Map;

/**
 * Removes cache keys in the background: remove queues a key, process drops the queued keys from
 * the cache.
 */
public final class CacheKeyRemover {
    public final Map<String, ?> cache;
    private final ArrayDeque<String> pending = new ArrayDeque<>();

    public CacheKeyRemover(Map<String, ?> cache) {
        this.cache = cache;
    }

    public static void remove(CacheKeyRemover remover, String key) {
        synchronized (remover.pending) {
            remover.pending.addLast(key);
        }
    }

    public static void process(CacheKeyRemover remover) {
        synchronized (remover.pending) {
            while (!remover.pending.isEmpty()) {
                remover.cache.remove(remover.pending.pollFirst());
            }
        }
    }
}

// Stand-in: Compose's CacheDrawScope, the scope of a drawWithCache block.
package com.pellarix.gramsieve.internal;

/**
 * Gives a cached drawing block the size it draws at; drawWith keeps the block that later draws
 * each frame.
 */
public final class DrawCacheScope {
    public final Params cacheParams;
    public Object drawBlock;

    public DrawCacheScope(long size) {
        this.cacheParams = new Params(size);
    }

    /** Keeps block as the drawing of this cache and hands it back as the cache result. */
    public Object drawWith(Object block) {
        this.drawBlock = block;
        return block;
    }

    /** The drawing size, packed as two float bit patterns: width high, height low. */
    public static final class Params {
        private final long size;

        public Params(long size) {
            this.size = size;
        }

        public long size() {
            return size;
        }
    }
}

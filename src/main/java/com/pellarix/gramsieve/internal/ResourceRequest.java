package com.pellarix.gramsieve.internal;

/**
 * One queued resource load: its id, what to load (spec), the key it runs under and its state
 * (0 queued, 1 done).
 */
public final class ResourceRequest {
    /** What a request loads: its type, payload and expected size in bytes. */
    public static final class Spec {
        public final String type;
        public final Object payload;
        public final long size;

        public Spec(String type, Object payload, long size) {
            this.type = type;
            this.payload = payload;
            this.size = size;
        }
    }

    public final int id;
    public final Spec spec;
    public final String defaultKey;
    public String key;
    public int state;

    public ResourceRequest(int id, Spec spec, String defaultKey) {
        this.id = id;
        this.spec = spec;
        this.defaultKey = defaultKey;
    }
}

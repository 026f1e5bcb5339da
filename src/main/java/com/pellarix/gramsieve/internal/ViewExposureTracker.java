package com.pellarix.gramsieve.internal;

/**
 * Tracks which host objects were shown; getObjectId reads an object's id field.
 */
public final class ViewExposureTracker {
    /** The object's "id" field as a long, or 0 when it has none. */
    public static long getObjectId(Object target) {
        return ReflectUtil.toLong(0L, ReflectUtil.readMember(target, "id"));
    }
}

package com.pellarix.gramsieve.internal;

/**
 * A cache of records that a SourceProvider hands out to the readers it serves.
 */
public interface RecordCache {
}

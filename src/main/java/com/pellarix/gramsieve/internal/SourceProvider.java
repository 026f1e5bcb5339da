package com.pellarix.gramsieve.internal;

/**
 * Supplies the RecordCache that callers read from.
 */
public interface SourceProvider {

    RecordCache getSource();
}

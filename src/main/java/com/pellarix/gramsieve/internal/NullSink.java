package com.pellarix.gramsieve.internal;

/**
 * The default sink: it keeps nothing that is handed to it.
 */
public final class NullSink {
}

/*
 * Marker interface that adds no members beyond those of LogSink.
 */
package com.pellarix.gramsieve.internal;

public interface Callback3 extends LogSink {
}

/*
 * Single shared MarkerBase instance with no state of its own, reached through INSTANCE.
 */
package com.pellarix.gramsieve.internal;

public final class EmptyMarker extends MarkerBase {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}

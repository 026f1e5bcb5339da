// Stand-in: the marker Compose leaves in place of a disposable once it has been disposed of.
package com.pellarix.gramsieve.internal;

/**
 * A disposable that was already disposed of.
 */
public final class DisposedMarker implements Disposable {
}

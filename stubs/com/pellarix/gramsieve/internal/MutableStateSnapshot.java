// Stand-in: Compose's MutableSnapshot, a snapshot that also observes writes.
package com.pellarix.gramsieve.internal;

/**
 * A snapshot in which state may be written; writes go to the write observer.
 */
public class MutableStateSnapshot extends StateSnapshot {
    public UnaryFunction writeObserver;

    public MutableStateSnapshot(UnaryFunction readObserver, UnaryFunction writeObserver) {
        super(readObserver);
        this.writeObserver = writeObserver;
    }
}

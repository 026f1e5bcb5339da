// Stand-in: a small style/ownership token the popup and map code pass around by identity.
package com.pellarix.gramsieve.internal;

/**
 * A token compared by identity: a popup's style, or a map's ownership marker created with an
 * initial capacity for the entries it will own.
 */
public final class Pool2 {
    public final int capacity;

    public Pool2(int capacity) {
        this.capacity = capacity;
    }
}

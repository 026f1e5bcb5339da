// Stand-in: a layout node paired with its position in a list, as sorting of nodes uses it.
package com.pellarix.gramsieve.internal;

/**
 * A layout node and its index in the list it was taken from; sorts keep equal nodes in that order.
 */
public final class HostSlot {
    public final ComposeHost host;
    public final int index;

    public HostSlot(ComposeHost host, int index) {
        this.host = host;
        this.index = index;
    }
}

// Stand-in: a lazy layout entry that holds no item yet.
package com.pellarix.gramsieve.internal;

/**
 * An entry standing in for an item that is not there.
 */
public final class PlaceholderEntry extends LayoutEntry {
}

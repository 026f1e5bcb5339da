// Stand-in: an entry of Compose's lazy layout item list.
package com.pellarix.gramsieve.internal;

/**
 * One entry of a lazy layout's list of items.
 */
public class LayoutEntry {
}

// Stand-in: a Compose state handed to layout helpers as their source of items.
package com.pellarix.gramsieve.internal;

/**
 * A source whose current value is read with getValue.
 */
public interface ValueSource extends ValueProvider {
}

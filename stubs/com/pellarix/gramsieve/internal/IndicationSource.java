// Stand-in: Compose's IndicationNodeFactory, an indication that a clickable element takes directly.
package com.pellarix.gramsieve.internal;

/**
 * Press feedback for clickable content, read from the indication composition local; clickable
 * hands it to its element as the node factory.
 */
public interface IndicationSource extends RequestFactory {
}

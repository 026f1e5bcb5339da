// Stand-in: Compose's Indication, the visual press feedback a clickable draws.
package com.pellarix.gramsieve.internal;

/**
 * Press feedback for clickable content, read from the indication composition local.
 */
public interface IndicationSource extends RequestFactory {
}

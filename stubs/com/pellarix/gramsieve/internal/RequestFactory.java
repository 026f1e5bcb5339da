// Stand-in: Compose's Indication, the visual feedback (such as a ripple) shown for interactions.
package com.pellarix.gramsieve.internal;

/**
 * Draws feedback for the interactions of a source; the stand-in has no drawing engine.
 */
public interface RequestFactory {
}

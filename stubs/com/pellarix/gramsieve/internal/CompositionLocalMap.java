// Stand-in: Compose's CompositionLocalMap, the locals in scope read by currentCompositionLocalMap.
package com.pellarix.gramsieve.internal;

/**
 * The composition locals in scope at one place of the composition.
 */
public interface CompositionLocalMap extends LocalValueMap {
}

// Stand-in: Compose's Modifier under the name the panel code uses.
package com.pellarix.gramsieve.internal;

/**
 * A modifier chain; then appends other after this one and gives the chain as an element, so
 * the result fits wherever the callers expect a modifier.
 */
public interface UiModifier extends Modifier2 {
    default Element then(UiModifier other) {
        return (Element) then((Modifier2) other);
    }
}

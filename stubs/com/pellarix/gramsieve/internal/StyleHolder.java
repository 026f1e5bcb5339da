// Stand-in: Compose's staticCompositionLocalOf, a composition local whose default comes from a factory.
package com.pellarix.gramsieve.internal;

/**
 * A composition local key; what defaultFactory gives (once, when the key is made) is read
 * wherever no value was provided.
 */
public final class StyleHolder extends LocalKey {
    public StyleHolder(ActionProvider defaultFactory) {
        super(defaultFactory.invoke());
    }
}

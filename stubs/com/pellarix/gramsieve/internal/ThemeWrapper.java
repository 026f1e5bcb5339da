// Stand-in: Compose's ProvidableCompositionLocal created from a default-value factory.
package com.pellarix.gramsieve.internal;

/**
 * A composition local whose default is what its factory gives; provides pairs it with a value
 * for ContentHolder2.render.
 */
public final class ThemeWrapper extends LocalKey {
    public ThemeWrapper(ActionProvider defaultFactory) {
        super(defaultFactory.invoke());
    }
}

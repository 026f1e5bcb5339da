// Stand-in: Compose's RowScope.weight(Modifier, 1f), the modifier sharing a row's free width.
package com.pellarix.gramsieve.internal;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Makes the modifier of a row child that takes an equal share of the row's width.
 */
public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static Element create() {
        return new LayoutWeightElement(1.0f, true);
    }
}

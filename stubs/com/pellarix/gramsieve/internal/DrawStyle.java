// Stand-in: base of the emoji text helpers, plus the row's constraint packing for filled children.
package com.pellarix.gramsieve.internal;

import android.text.InputFilter;

/**
 * Enables emoji handling on a text view and supplies its input filters.
 */
public abstract class DrawStyle {
    public abstract void setEnabled(boolean enabled);

    public abstract void setEnabledInternal(boolean enabled);

    public abstract InputFilter[] filter(InputFilter[] filters);

    /** Constraints for a child that must fill its share: same bounds as Constraints.create. */
    public static long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.create(minWidth, maxWidth, minHeight, maxHeight);
    }
}

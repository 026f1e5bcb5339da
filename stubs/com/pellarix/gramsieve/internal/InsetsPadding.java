// Stand-in: Compose's windowInsetsPadding modifier element.
package com.pellarix.gramsieve.internal;

/**
 * Pads the content by the window insets that spec selects, on the sides it names.
 */
public final class InsetsPadding implements Element {
    public final InsetsSpec spec;

    public InsetsPadding(InsetsSpec spec) {
        this.spec = spec;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsPadding && ((InsetsPadding) other).spec.sides == spec.sides
                && ((InsetsPadding) other).spec.types == spec.types;
    }

    @Override
    public int hashCode() {
        return spec.sides * 31 + spec.types;
    }
}

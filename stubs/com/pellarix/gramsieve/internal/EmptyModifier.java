// Stand-in: Compose's empty Modifier, the start of every modifier chain.
package com.pellarix.gramsieve.internal;

/**
 * The modifier with no elements: folding returns the initial value unchanged and every
 * predicate holds.
 */
public final class EmptyModifier implements Element {
    public static final EmptyModifier instance = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public boolean all(ComposeFunction predicate) {
        return true;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}

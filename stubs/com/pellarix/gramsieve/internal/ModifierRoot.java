// Stand-in: Compose's Modifier companion, the empty modifier every chain starts from.
package com.pellarix.gramsieve.internal;

/**
 * The modifier with no elements: folding returns the initial value unchanged and every
 * predicate holds.
 */
public final class ModifierRoot implements Element {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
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

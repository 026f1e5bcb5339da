// Stand-in: Compose's Modifier.Element, one link of a modifier chain.
package com.pellarix.gramsieve.internal;

/**
 * A single modifier: folding visits it once and a predicate is asked about it alone. Chains
 * ({@link SequencedOperator}) override fold and all to visit both of their parts.
 */
public interface Element extends UiModifier {
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    default boolean all(ComposeFunction predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    default Object apply(Object initial, BinaryFunction operation) {
        return fold(initial, operation);
    }

    @Override
    default boolean matches(ConfigConsumer predicate) {
        return all(predicate);
    }
}

// Stand-in: Compose's Modifier, the ordered chain of modifier elements set on a layout node.
package com.pellarix.gramsieve.internal;

/**
 * A modifier chain. apply folds the operation over the elements outer first, matches asks the
 * predicate about every element, and then appends another chain after this one (an empty
 * modifier on either side is left out). Every concrete modifier is an {@link Element}, so chains
 * are built from {@link SequencedOperator} links.
 */
public interface Modifier2 {
    Object apply(Object initial, BinaryFunction operation);

    boolean matches(ConfigConsumer predicate);

    default Modifier2 then(Modifier2 other) {
        if (isEmpty(other)) {
            return this;
        }
        return isEmpty(this) ? other : new SequencedOperator((Element) this, (Element) other);
    }

    private static boolean isEmpty(Modifier2 modifier) {
        return modifier == NoopModifier.INSTANCE || modifier == EmptyModifier.instance || modifier == ModifierRoot.INSTANCE;
    }
}

/*
 * A context is a chain of nodes. Each node holds one element, and left holds the rest of the
 * chain. get searches from the outermost element inward. fold visits elements from the innermost
 * one outward. minusKey rebuilds only the nodes ahead of the removed element and reuses everything
 * behind it.
 */
package com.pellarix.gramsieve.internal;

/**
 * A context of several elements: the rest (left) plus one element, which is the outermost and
 * found first.
 */
public final class CombinedContext implements ContentHolder {
    public final ContextElement element;
    public final ContentHolder left;

    public CombinedContext(ContextElement element, ContentHolder left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public ContextElement get(ContextKey key) {
        ContentHolder current = this;
        // This walks the chain in a loop rather than by recursion. The first holder that is not a
        // CombinedContext answers the lookup at the end.
        while (current instanceof CombinedContext) {
            CombinedContext combined = (CombinedContext) current;
            ContextElement found = combined.element.get(key);
            if (found != null) {
                return found;
            }
            current = combined.left;
        }
        return current.get(key);
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        // left is folded first, so with A inner and B outer, operation sees A before B.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public ContentHolder minusKey(ContextKey key) {
        // When this node's element matches the key, dropping the node means returning left.
        if (element.get(key) != null) {
            return left;
        }
        ContentHolder newLeft = left.minusKey(key);
        // If left is unchanged, the key was absent, so this node can be kept.
        if (newLeft == left) {
            return this;
        }
        // When only this element remains, the element itself serves as the context.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + fold("", new DispatchLambda(0)) + "]";
    }
}

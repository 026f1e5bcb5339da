/*
 * Static helpers for lazy sequences. They take the first element, wrap a nullable value as a zero-
 * or one-element sequence, map a sequence and then filter it, and materialize a sequence into a
 * list.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FlowUtils extends BaseRecord {
    public static Object firstOrNull(ArrayIterable iterable) {
        ArrayIterableIterator it = new ArrayIterableIterator(iterable);
        // Returns null both for an empty iterable and for one whose first element is null, so
        // callers cannot tell these two cases apart.
        if (!it.hasNext()) {
            return null;
        }
        return it.next();
    }

    public static IteratorProvider singleOrEmpty(Object obj, ConfigConsumer function2) {
        if (obj == null) {
            return EmptySequence.INSTANCE;
        }
        return new ArrayIterable(new CapturingLambda(0, obj), function2, 1);
    }

    public static ArrayIterable mapWithIndex(IteratorProvider iteratorProvider, ConfigConsumer function2) {
        ArrayIterable mapped = new ArrayIterable(iteratorProvider, function2, 2);
        SimpleLambda notNullFilter = new SimpleLambda(7);
        return new ArrayIterable(mapped, notNullFilter, 0);
    }

    public static List toList(IteratorProvider iteratorProvider) {
        Iterator it = iteratorProvider.iterator();
        // Empty input returns the shared EmptyList, and one element returns Checks.listOf. Only
        // two or more elements allocate an ArrayList, so callers must not assume the result is
        // mutable.
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return Checks.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}

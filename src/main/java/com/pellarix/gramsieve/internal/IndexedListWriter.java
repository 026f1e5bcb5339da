/*
 * Inserts a list of items into a ListOutputSink at consecutive positions, starting from an offset
 * taken from the context.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;

public final class IndexedListWriter extends AbstractIndexedOp {
    public static final IndexedListWriter INSTANCE = new IndexedListWriter(0, 2, 1);

    public IndexedListWriter(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void execute(OpContext context, ListOutputSink output,
                     ExecutionScope scope, CompletionCallback completion) {
        // Object 0 holds the start offset and object 1 the list; start 3 with two items inserts at
        // 3 and then 4, and each insert is followed by its onInserted call.
        int start = ((IntOffset) context.getObject(0)).value;
        List objects = (List) context.getObject(1);
        for (int i = 0, count = objects.size(); i < count; i += 1) {
            var item = objects.get(i);
            int index = start + i;
            output.insert(index, item);
            output.onInserted(index, item);
        }
    }
}

package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * Three parallel growable stores: the ops, their int slots and their object slots. Each op
 * reserves intCount and objectCount entries.
 */
public final class OpSequence extends KeyMatcher {
    public AbstractIndexedOp[] nodes = new AbstractIndexedOp[16];
    public int[] sizes = new int[16];
    public Object[] values = new Object[16];
    public int size;
    public int totalWidth;
    public int valueCount;

    public final void reset() {
        size = 0;
        totalWidth = 0;
        // Only the used prefix is nulled, which releases the references. The int slots need no
        // clearing.
        Arrays.fill(values, 0, valueCount, null);
        valueCount = 0;
    }

    /**
     * Runs the ops in order, advancing the context indices by each op's counts. An op that moves
     * opIndex to the end stops the loop early. The sequence is reset whether or not anything ran.
     */
    public final void runAll(ListOutputSink sink, ExecutionScope executionScope, CompletionCallback callback) {
        if (isNotEmpty()) {
            OpContext opContext = new OpContext(this);
            OpSequence callFrame = (OpSequence) opContext.sequence;
            int i;
            int i2;
            do {
                callFrame.nodes[opContext.opIndex].writeZero(opContext, sink, executionScope, callback);
                i = opContext.opIndex;
                i2 = callFrame.size;
                if (i >= i2) {
                    break;
                }
                AbstractIndexedOp abstractIndexedOp = callFrame.nodes[i];
                opContext.intIndex += abstractIndexedOp.intCount;
                opContext.objectIndex += abstractIndexedOp.objectCount;
                i++;
                opContext.opIndex = i;
            } while (i < i2);
        }
        reset();
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final boolean isNotEmpty() {
        return size != 0;
    }

    public final void append(AbstractIndexedOp node) {
        int i11 = size;
        if (i11 == nodes.length) {
            // Capacity doubles until it reaches 1024, then grows by 1024 each time: 16 becomes 32,
            // and 2048 becomes 3072.
            AbstractIndexedOp[] newArray = new AbstractIndexedOp[i11 + (i11 <= 1024 ? i11 : 1024)];
            System.arraycopy(nodes, 0, newArray, 0, i11);
            nodes = newArray;
        }
        int totalSize = totalWidth;
        int e2 = node.intCount;
        AbstractIndexedOp endOffset = node;
        int largerChunkSize = totalSize + e2;
        int[] currentArray = sizes;
        int currentLength = currentArray.length;
        if (largerChunkSize > currentLength) {
            int growSize = currentLength + (currentLength <= 1024 ? currentLength : 1024);
            // Grows to at least the required size, in case a single op needs more than one growth
            // step.
            int newSize = growSize >= largerChunkSize ? growSize : largerChunkSize;
            int[] newArray = new int[newSize];
            ArrayHelper.copyInto(0, 0, currentLength, currentArray, newArray);
            sizes = newArray;
        }
        int i = endOffset.objectCount + valueCount;
        Object[] currentArray2 = values;
        int currentLength2 = currentArray2.length;
        if (i > currentLength2) {
            int i5 = currentLength2 + (currentLength2 <= 1024 ? currentLength2 : 1024);
            Object[] newArray2 = new Object[i5 >= i ? i5 : i];
            System.arraycopy(currentArray2, 0, newArray2, 0, currentLength2);
            values = newArray2;
        }
        nodes[size++] = node;
        totalWidth += node.intCount;
        valueCount += node.objectCount;
    }
}

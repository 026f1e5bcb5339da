// Stand-in: Compose's MutableVector, a growable array read directly as content (or elements) and size.
package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * The first size entries of content are the vector; elements is the same array.
 */
public final class ArrayBuffer {
    public Object[] content;
    public Object[] elements;
    public int size;

    public ArrayBuffer(Object[] initial) {
        this.content = initial;
        this.elements = initial;
    }

    public void add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
            elements = content;
        }
        content[size++] = element;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }

    @Override
    public String toString() {
        return Arrays.toString(Arrays.copyOf(content, size));
    }
}

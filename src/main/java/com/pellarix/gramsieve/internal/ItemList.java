/*
 * add doubles the array when it is full, so capacity 1 grows to 2, 4, 8.
 */
package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * A growable list of int keys.
 */
public final class ItemList {
    public int[] items;
    public int size;

    public ItemList() {
        this(16);
    }

    public ItemList(int capacity) {
        // Raising 0 to 1 gives doubling something to grow from.
        items = new int[Math.max(1, capacity)];
    }

    public void add(int key) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = key;
    }
}

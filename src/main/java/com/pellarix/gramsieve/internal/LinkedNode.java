package com.pellarix.gramsieve.internal;

import java.util.Map;
import java.util.Objects;

/**
 * One entry of a LinkedTreeMap, kept in a circular list in insertion order. The map's header is
 * a node without key that links the first (next) and last (prev) entries.
 */
public final class LinkedNode implements Map.Entry {
    public final Object key;
    public Object value;
    public LinkedNode next;
    public LinkedNode prev;

    /** The header: a list of itself alone. */
    public LinkedNode() {
        this.key = null;
        this.next = this;
        this.prev = this;
    }

    /** A node put between prev and next. */
    public LinkedNode(Object key, LinkedNode prev, LinkedNode next) {
        this.key = key;
        this.prev = prev;
        this.next = next;
        prev.next = this;
        next.prev = this;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return Objects.equals(key, other.getKey()) && Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}

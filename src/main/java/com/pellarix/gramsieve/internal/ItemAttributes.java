package com.pellarix.gramsieve.internal;

/**
 * How a list item is shown (its look, passed through to the item's renderer).
 */
public interface ItemAttributes {
}

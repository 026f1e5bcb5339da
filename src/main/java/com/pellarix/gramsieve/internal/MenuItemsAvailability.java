/*
 * Wraps one int and bases equality, hashing and toString on that int alone, so instances with
 * equal values are interchangeable as keys.
 */
package com.pellarix.gramsieve.internal;

public final class MenuItemsAvailability {
    public final int value;

    public MenuItemsAvailability(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object inbox) {
        // The instanceof test also returns false for null.
        if (!(inbox instanceof MenuItemsAvailability)) return false;
        return this.value == ((MenuItemsAvailability) inbox).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return "MenuItemsAvailability(value=" + this.value + ")";
    }
}

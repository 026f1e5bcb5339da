package com.pellarix.gramsieve.internal;

/**
 * The text toolbar a text field shows its actions in; it is dismissed through Dismissable.
 */
public interface ActionTarget {
}

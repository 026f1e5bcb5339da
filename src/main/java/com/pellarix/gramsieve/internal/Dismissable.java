package com.pellarix.gramsieve.internal;

/**
 * Something shown that can be hidden again.
 */
public interface Dismissable {
    void dismiss();
}

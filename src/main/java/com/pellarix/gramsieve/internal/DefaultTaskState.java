/*
 * Task state that calls o() on the insets' a field when built from insets, and ignores every later
 * update.
 */
package com.pellarix.gramsieve.internal;

public class DefaultTaskState extends TaskState {

    public DefaultTaskState() {
    }

    public DefaultTaskState(hj2 windowInsets) {
        super(windowInsets);
        windowInsets.a.o();
    }

    @Override
    public void update(hj2 windowInsets) {

    }
}

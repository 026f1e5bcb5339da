package com.pellarix.gramsieve.internal;

/**
 * Something on screen that a close button takes away (ClickHandler2 mode 2).
 */
public interface Dismissible {
    void dismiss();
}

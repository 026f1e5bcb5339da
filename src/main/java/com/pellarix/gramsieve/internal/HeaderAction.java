package com.pellarix.gramsieve.internal;

/**
 * The action behind the header button of an options sheet.
 */
public interface HeaderAction {
    void onAction();
}

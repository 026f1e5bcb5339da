package com.pellarix.gramsieve.internal;

/**
 * Told whether the user confirmed or cancelled an action.
 */
public interface ActionCallback {
    void onAction();

    void onCancel();
}

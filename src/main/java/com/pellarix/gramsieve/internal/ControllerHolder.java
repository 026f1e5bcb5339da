package com.pellarix.gramsieve.internal;

/**
 * Holds the pair (editor view, root view) used to show or hide the keyboard.
 */
public final class ControllerHolder {
    public final ConfigFactory holder;

    public ControllerHolder(ConfigFactory holder) {
        this.holder = holder;
    }
}

package com.pellarix.gramsieve.internal;

/**
 * The drawable shown for one view state (disabled, pressed, hovered or focused).
 */
public class StateDrawable {
}

package com.pellarix.gramsieve.internal;

/**
 * A text field callback of one argument (the tapped position, or null when selection stops).
 */
public interface SelectionController extends ComposeFunction {
}

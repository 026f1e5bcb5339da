/*
 * Two-value enum for left-to-right and right-to-left, with an empty constructor.
 */
package com.pellarix.gramsieve.internal;

public enum TextDirection {
    Ltr,
    Rtl;

    TextDirection() {
    }
}

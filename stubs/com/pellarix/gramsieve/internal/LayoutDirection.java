// Stand-in: Compose's LayoutDirection.
package com.pellarix.gramsieve.internal;

/**
 * Whether a layout runs left to right or right to left.
 */
public enum LayoutDirection {
    Ltr,
    Rtl
}

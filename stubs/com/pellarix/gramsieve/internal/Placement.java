// Stand-in: which side of its anchor a pressable box's popup is placed on.
package com.pellarix.gramsieve.internal;

/**
 * The side of the anchor a box is laid out against.
 */
public enum Placement {
    ABOVE,
    BELOW
}

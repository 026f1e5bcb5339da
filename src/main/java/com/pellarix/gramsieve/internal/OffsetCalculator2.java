/*
 * Turns a long value and a scroll container into a float offset.
 */
package com.pellarix.gramsieve.internal;

public interface OffsetCalculator2 {
    float calculateOffset(long value, ScrollContainer scrollContainer);
}

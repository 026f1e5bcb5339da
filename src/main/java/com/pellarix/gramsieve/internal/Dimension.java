/*
 * Names the two layout axes, width and height, as enum constants.
 */
package com.pellarix.gramsieve.internal;

public enum Dimension {
    Width,
    Height;
}

// Stand-in: Compose's TwoWayConverter, turning an animated value into its vector and back.
package com.pellarix.gramsieve.internal;

/**
 * The two conversions an animation of one value type needs.
 */
public final class ConverterPair {
    public final UnaryFunction convertToVector;
    public final UnaryFunction convertFromVector;

    public ConverterPair(UnaryFunction convertToVector, UnaryFunction convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}

package com.pellarix.gramsieve.internal;

/**
 * Maps points, offsets and matrices between transforms linked through getParent. Offsets and
 * points travel as long values.
 */
public interface Transform {
    FloatRect inverseTo(Transform transform, boolean clip);

    boolean isIdentity();

    void mapMatrix(float[] matrix);

    long mapOffsetFromParent(long offset);

    long mapOffsetToParent(long offset);

    long mapPointToChild(long offset);

    long mapPointToParent(long offset);

    long localOffsetTo(Transform transform, long offset);

    void transformPoints(Transform transform, float[] array);

    Transform getParent();

    long getPivot();
}

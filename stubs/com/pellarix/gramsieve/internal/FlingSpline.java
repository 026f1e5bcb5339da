// Stand-in: Compose's Android fling spline (the position curve of Android's OverScroller).
package com.pellarix.gramsieve.internal;

/**
 * The fling curve sampled at a time fraction: how much of the distance is covered
 * (distanceCoefficient) and the slope there (velocityCoefficient).
 */
public final class FlingSpline {
    private static final int SAMPLES = 100;
    private static final float[] POSITIONS = new float[SAMPLES + 1];

    static {
        // Tension 0.5 at the start and 1.0 at the end around the 0.35 inflexion point.
        float p1 = 0.5f * 0.35f;
        float p2 = 1.0f - 1.0f * (1.0f - 0.35f);
        float xMin = 0.0f;
        for (int i = 0; i < SAMPLES; i++) {
            float alpha = (float) i / SAMPLES;
            float xMax = 1.0f;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x;
                if (Math.abs(tx - alpha) < 1.0e-5f) break;
                if (tx > alpha) xMax = x; else xMin = x;
            }
            POSITIONS[i] = coef * ((1.0f - x) * 0.5f + x) + x * x * x;
        }
        POSITIONS[SAMPLES] = 1.0f;
    }

    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingSpline(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    /** time is the elapsed fraction of the fling, 0 to 1. */
    public static FlingSpline evaluate(float time) {
        float t = Math.max(0.0f, Math.min(1.0f, time));
        int index = (int) (SAMPLES * t);
        if (index >= SAMPLES) return new FlingSpline(1.0f, 0.0f);
        float tInf = (float) index / SAMPLES;
        float tSup = (float) (index + 1) / SAMPLES;
        float dInf = POSITIONS[index];
        float velocity = (POSITIONS[index + 1] - dInf) / (tSup - tInf);
        return new FlingSpline(dInf + (t - tInf) * velocity, velocity);
    }
}

/*
 * Treats the spring as a unit-mass damped oscillator with angular frequency sqrt(stiffness);
 * update works on the offset from finalPosition and picks the overdamped, critical or underdamped
 * closed form by dampingRatio. Every update returns the same Point2, so read it before the next
 * call.
 */
package com.pellarix.gramsieve.internal;

/**
 * A damped spring toward finalPosition, stepped in closed form.
 */
public final class SpringSolver {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public float valueThreshold = 0.01F;
    public float velocityThreshold = 0.0625F;
    private final Point2 result = new Point2();

    public SpringSolver(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** Advances position and velocity by deltaMs milliseconds. */
    public Point2 update(double value, double velocity, long deltaMs) {
        double t = deltaMs / 1000.0;
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double x0 = value - finalPosition;
        double x;
        double v;
        // Two real decay rates r1 and r2; a and b are fitted so the offset is x0 and the velocity
        // is the given one at t = 0.
        if (z > 1.0) {
            double s = w * Math.sqrt(z * z - 1.0);
            double r1 = -z * w + s;
            double r2 = -z * w - s;
            double b = (r1 * x0 - velocity) / (r1 - r2);
            double a = x0 - b;
            x = a * Math.exp(r1 * t) + b * Math.exp(r2 * t);
            v = a * r1 * Math.exp(r1 * t) + b * r2 * Math.exp(r2 * t);
        } else if (z == 1.0) {
            double b = velocity + w * x0;
            x = (x0 + b * t) * Math.exp(-w * t);
            v = (b - w * (x0 + b * t)) * Math.exp(-w * t);
        } else {
            // With the defaults, w = sqrt(1500) ≈ 38.73 and wd = 38.73 × sqrt(0.75) ≈ 33.54 rad/s,
            // so the offset oscillates while shrinking by exp(-19.36 t).
            double wd = w * Math.sqrt(1.0 - z * z);
            double b = (z * w * x0 + velocity) / wd;
            double e = Math.exp(-z * w * t);
            x = e * (x0 * Math.cos(wd * t) + b * Math.sin(wd * t));
            v = -z * w * x + e * (-wd * x0 * Math.sin(wd * t) + wd * b * Math.cos(wd * t));
        }
        result.value = (float) (x + finalPosition);
        result.velocity = (float) v;
        return result;
    }
}

// Stand-in: androidx.dynamicanimation's FloatPropertyCompat, a float property an animation drives.
package com.pellarix.gramsieve.internal;

/**
 * Reads and writes one float property of a target object.
 */
public abstract class FloatPropertyCompat {
    public abstract float getProperty(Object target);

    public abstract void setProperty(Object target, float value);
}

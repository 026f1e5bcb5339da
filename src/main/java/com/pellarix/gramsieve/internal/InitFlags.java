package com.pellarix.gramsieve.internal;

/**
 * Start-up switches. skipInstances leaves shared instances unbuilt; it is off.
 */
public abstract class InitFlags {
    public static boolean skipInstances;
}

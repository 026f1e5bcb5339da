/*
 * Holds SpecObject.INSTANCE as a shared default ComposeSlot.
 */
package com.pellarix.gramsieve.internal;

public abstract class Defaults3 {
    public static final ComposeSlot defaultSpec = SpecObject.INSTANCE;
}

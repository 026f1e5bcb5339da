/*
 * An abstract base giving subclasses a mutable integer position field.
 */
package com.pellarix.gramsieve.internal;

public abstract class BaseIndexed {
    public int position;
}

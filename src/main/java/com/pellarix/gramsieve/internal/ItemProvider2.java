/*
 * Declares one accessor through which implementers hand out their ContentHolder.
 */
package com.pellarix.gramsieve.internal;

public interface ItemProvider2 {
    ContentHolder getHolder();

}

package com.pellarix.gramsieve.internal;

import java.io.Serializable;

/**
 * Serializable type with no fields; the shared instance avoids new allocations.
 */
public final class EmptySerializable implements Serializable {
    public static final EmptySerializable instance = new EmptySerializable();
}

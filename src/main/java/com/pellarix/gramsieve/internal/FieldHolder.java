/*
 * Immutable wrapper that keeps a single reflected Field reference.
 */
package com.pellarix.gramsieve.internal;

import java.lang.reflect.Field;

public final class FieldHolder {
    public final Field field;

    public FieldHolder(Field field) {
        this.field = field;
    }
}

/*
 * Creates an empty EnumMap or EnumSet for a generic type by reading the enum class from the type's
 * first type argument. kind 0 selects EnumMap, and every other value selects EnumSet. A type whose
 * first argument is not a plain Class is reported through TypeChecks.invalidType.
 */
package com.pellarix.gramsieve.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class CollectionFactory implements Factory {
    public final int kind;
    public final Type type;

    public CollectionFactory(Type type, int i) {
        this.kind = i;
        this.type = type;
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        Type type = this.type;
        Object result = null;
        switch (kind) {
            case 0:
                // For EnumMap<K, V> the key is argument 0. A raw EnumMap, or a key that is a
                // wildcard or a type variable, cannot yield a Class and goes to invalidType.
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        result = new EnumMap<>((Class) elementType);
                    } else {
                        TypeChecks.invalidType(type, "Invalid EnumMap type: ");
                    }
                } else {
                    TypeChecks.invalidType(type, "Invalid EnumMap type: ");
                }
                // If invalidType returns instead of throwing, the result is null.
                return result;
            default:
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        // noneOf yields an empty set bound to the element class, e.g. a declared
                        // EnumSet<Color> gives an empty set of Color.
                        result = EnumSet.noneOf((Class) elementType);
                    } else {
                        TypeChecks.invalidType(type, "Invalid EnumSet type: ");
                    }
                } else {
                    TypeChecks.invalidType(type, "Invalid EnumSet type: ");
                }
                return result;
        }
    }
}

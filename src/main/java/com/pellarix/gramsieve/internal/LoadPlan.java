package com.pellarix.gramsieve.internal;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import java.util.Collections;

/**
 * Finds how to make instances of a type, through Gson's constructor lookup: a no-argument
 * constructor, a default implementation for interfaces such as List or Map, or else (when
 * allowed) an instance made without running a constructor.
 */
public final class LoadPlan {
    private final ConstructorConstructor constructors =
            new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList());

    public PropertyAccessor bind(TypeToken type, boolean allowUnsafe) {
        ObjectConstructor<?> constructor = constructors.get(com.google.gson.reflect.TypeToken.get(type.type), allowUnsafe);
        return constructor::construct;
    }
}

package com.pellarix.gramsieve.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A JSON value type: the full generic type and its raw class. A subclass with a type argument
 * (new TypeToken&lt;List&lt;X&gt;&gt;() {}) captures that argument as its type.
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        this.type = type;
        this.rawType = (Class<? super T>) com.google.gson.reflect.TypeToken.get(type).getRawType();
    }

    @SuppressWarnings("unchecked")
    protected TypeToken() {
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.rawType = (Class<? super T>) com.google.gson.reflect.TypeToken.get(type).getRawType();
    }
}

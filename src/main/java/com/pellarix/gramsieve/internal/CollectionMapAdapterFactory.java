/*
 * Builds JSON type adapters for collections and maps, chosen by the kind given at construction:
 * kind 0 handles Collection types and any other value handles Map types. For a matching type it
 * resolves the generic element, key and value types against the requested type and asks the
 * JsonCodec for their adapters. It wraps each adapter with its type and binds a PropertyAccessor
 * from the LoadPlan to create the container. Types of the wrong family get null.
 */
package com.pellarix.gramsieve.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CollectionMapAdapterFactory implements TypeAdapterFactory {
    public final int kind;
    public final LoadPlan delegate;

    public CollectionMapAdapterFactory(LoadPlan delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final TypeAdapter create(JsonCodec jsonCodec, TypeToken typeToken) {
        Type elementType = Object.class;
        TypeAdapter adapter = null;
        switch (this.kind) {
            case 0: {
                Type type4 = typeToken.type;
                Class<Collection> collectionClass = Collection.class;
                Class rawType = typeToken.rawType;
                // Returns null without touching the codec when the raw type is not a Collection.
                if (collectionClass.isAssignableFrom(rawType)) {
                    // A wildcard such as ? extends List<String> is replaced by its first upper
                    // bound, List<String>, before resolution.
                    if (type4 instanceof WildcardType) {
                        type4 = ((WildcardType) type4).getUpperBounds()[0];
                    }
                    ExecutorUtil.requireTrue(Collection.class.isAssignableFrom(rawType));
                    Type resolved = ContextUtils.resolve(type4, rawType, ContextUtils.getSupertype(type4, rawType, Collection.class), new HashMap<>());
                    // A raw collection type leaves elementType as Object, so elements use whatever
                    // adapter the codec returns for Object.
                    if (resolved instanceof ParameterizedType) {
                        elementType = ((ParameterizedType) resolved).getActualTypeArguments()[0];
                    }
                    TypeAdapter elementAdapter = jsonCodec.getAdapter(new TypeToken<>(elementType));
                    TypeAdapterWrapper typeAdapterWrapper = new TypeAdapterWrapper(jsonCodec, elementAdapter, elementType);
                    PropertyAccessor bind = this.delegate.bind(typeToken, false);
                    adapter = new CollectionAdapter(typeAdapterWrapper, bind);
                }
                return adapter;
            }
            default: {
                Type type5 = typeToken.type;
                Class<Map> mapClass = Map.class;
                final Class rawType2 = typeToken.rawType;
                if (mapClass.isAssignableFrom(rawType2)) {
                    Type[] typeArguments;
                    // Properties always uses String for both keys and values, skipping generic
                    // resolution.
                    if (Properties.class.isAssignableFrom(rawType2)) {
                        typeArguments = new Type[]{String.class, String.class};
                    } else {
                        if (type5 instanceof WildcardType) {
                            type5 = ((WildcardType) type5).getUpperBounds()[0];
                        }
                        ExecutorUtil.requireTrue(Map.class.isAssignableFrom(rawType2));
                        Type resolved = ContextUtils.resolve(type5, rawType2, ContextUtils.getSupertype(type5, rawType2, Map.class), new HashMap<>());
                        if (resolved instanceof ParameterizedType) {
                            typeArguments = ((ParameterizedType) resolved).getActualTypeArguments();
                        } else {
                            // A raw Map falls back to Object keys and values.
                            typeArguments = new Type[]{Object.class, Object.class};
                        }
                    }
                    Type keyType = typeArguments[0];
                    Type valueType = typeArguments[1];
                    // Keys of type boolean or Boolean use BuiltinAdapters.BOOLEAN_AS_STRING
                    // instead of the codec's adapter; every other key type, including Object, goes
                    // through the codec.
                    TypeAdapter keyAdapter = keyType != boolean.class && keyType != Boolean.class ? jsonCodec.getAdapter(new TypeToken<>(keyType)) : BuiltinAdapters.BOOLEAN_AS_STRING;
                    TypeAdapterWrapper keyWrapper = new TypeAdapterWrapper(jsonCodec, keyAdapter, keyType);
                    TypeAdapter valueAdapter = jsonCodec.getAdapter(new TypeToken<>(valueType));
                    TypeAdapterWrapper valueWrapper = new TypeAdapterWrapper(jsonCodec, valueAdapter, valueType);
                    PropertyAccessor bind2 = this.delegate.bind(typeToken, false);
                    // This wrapper receives the factory itself along with the key and value
                    // wrappers and the bound accessor.
                    adapter = new TypeAdapterWrapper(this, keyWrapper, valueWrapper, bind2);
                }
                return adapter;
            }
        }
    }
}

package com.pellarix.gramsieve.internal;

/**
 * Serves ObjectTypeAdapter for the type Object only, reading numbers by the given policy (see
 * HashCombiner.readNumber).
 */
public final class ObjectAdapterFactory implements TypeAdapterFactory {
    public final int numberPolicy;

    public ObjectAdapterFactory(int numberPolicy) {
        this.numberPolicy = numberPolicy;
    }

    @Override
    public TypeAdapter create(JsonCodec codec, TypeToken type) {
        return type.rawType == Object.class ? new ObjectTypeAdapter(codec, numberPolicy) : null;
    }
}

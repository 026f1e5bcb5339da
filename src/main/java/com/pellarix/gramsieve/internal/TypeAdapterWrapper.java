package com.pellarix.gramsieve.internal;

import com.google.gson.internal.JsonReaderInternalAccess;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * Two adapters in one class. Made with a codec, an adapter and its declared type, it reads through
 * that adapter and writes a value declared as Object or a type variable by the adapter of its
 * runtime class. Made with a factory, key and value adapters and a constructor, it is the map
 * adapter: a map as a JSON object whose member names are the keys as text, read back from an
 * object or from an array of [key, value] pairs.
 */
public final class TypeAdapterWrapper extends TypeAdapter {
    public final JsonCodec codec;
    public final TypeAdapter delegate;
    public final Type type;
    /** The factory that made this map adapter; null for a runtime-type wrapper. */
    public final CollectionMapAdapterFactory factory;
    public final TypeAdapterWrapper keyAdapter;
    public final TypeAdapterWrapper valueAdapter;
    public final PropertyAccessor constructor;

    public TypeAdapterWrapper(JsonCodec codec, TypeAdapter delegate, Type type) {
        this.codec = codec;
        this.delegate = delegate;
        this.type = type;
        this.factory = null;
        this.keyAdapter = null;
        this.valueAdapter = null;
        this.constructor = null;
    }

    public TypeAdapterWrapper(CollectionMapAdapterFactory factory, TypeAdapterWrapper keyAdapter,
            TypeAdapterWrapper valueAdapter, PropertyAccessor constructor) {
        this.codec = null;
        this.delegate = null;
        this.type = null;
        this.factory = factory;
        this.keyAdapter = keyAdapter;
        this.valueAdapter = valueAdapter;
        this.constructor = constructor;
    }

    @Override
    public Object read(JsonReader in) throws MalformedURLException, UnknownHostException {
        if (factory == null) {
            return delegate.read(in);
        }
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        Map map = (Map) constructor.construct();
        if (in.peek() == 1) {
            in.beginArray();
            while (in.hasNext()) {
                in.beginArray();
                Object key = keyAdapter.read(in);
                if (map.put(key, valueAdapter.read(in)) != null) {
                    throw new JsonParseException("duplicate key: " + key, null);
                }
                in.endArray();
            }
            in.endArray();
        } else {
            in.beginObject();
            while (in.hasNext()) {
                // The member name is read as a value, so the key adapter can parse it as its type.
                try {
                    JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in.in);
                } catch (IOException e) {
                    throw new JsonException(e);
                }
                Object key = keyAdapter.read(in);
                if (map.put(key, valueAdapter.read(in)) != null) {
                    throw new JsonParseException("duplicate key: " + key, null);
                }
            }
            in.endObject();
        }
        return map;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (factory == null) {
            TypeAdapter adapter = delegate;
            if (value != null && (type == Object.class || type instanceof TypeVariable)) {
                adapter = codec.getAdapter(new TypeToken<>(value.getClass()));
            }
            adapter.write(out, value);
            return;
        }
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        for (Object o : ((Map) value).entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            out.name(String.valueOf(entry.getKey()));
            valueAdapter.write(out, entry.getValue());
        }
        out.endObject();
    }
}

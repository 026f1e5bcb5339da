package com.pellarix.gramsieve.internal;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Kind 0 serves Number only. Any other kind serves Calendar and GregorianCalendar.
 */
public final class TypeAdapterFactory2 implements TypeAdapterFactory {
    public final int kind;
    public final TypeAdapter adapter;

    public TypeAdapterFactory2(TypeAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public TypeAdapter create(JsonCodec gson, TypeToken type) {
        switch (this.kind) {
            case 0:
                // Exact class match, so subclasses such as Integer get null and fall through to
                // other factories.
                if (type.rawType == Number.class) {
                    return (TypeAdapter) this.adapter;
                }
                return null;
            default:
                Class raw = type.rawType;
                // Same exact-match rule: other Calendar subclasses are not handled.
                if (raw == Calendar.class || raw == GregorianCalendar.class) {
                    return (TypeAdapter) this.adapter;
                }
                return null;
        }
    }

    @Override
    public String toString() {
        // Only kind 1 has a descriptive name. Every other kind uses Object.toString, even though
        // create treats all non-zero kinds as calendar factories.
        switch (this.kind) {
            case 1:
                StringBuilder builder = new StringBuilder();
                builder.append("Factory[type=");
                builder.append(Calendar.class.getName());
                builder.append("+");
                builder.append(GregorianCalendar.class.getName());
                builder.append(",adapter=");
                builder.append(this.adapter);
                builder.append("]");
                return builder.toString();
            default:
                return super.toString();
        }
    }
}

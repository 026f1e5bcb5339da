package com.pellarix.gramsieve.internal;

import com.google.gson.internal.LazilyParsedNumber;
import java.io.Serializable;

/**
 * Small shared steps: hash-code folding, reading a JSON number by a number policy, closing a
 * resource and rethrowing a carried error.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (hash + value) * multiplier: one step of folding fields into a hash code. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * Reads a number by policy: 1 as a Double, 2 kept as its text (parsed lazily), 3 as a Long
     * when it is integral and a Double otherwise, 4 as a BigDecimal.
     */
    public static Serializable readNumber(int policy, JsonReader in) {
        switch (policy) {
            case 1:
                return in.nextDouble();
            case 2:
                return new LazilyParsedNumber(in.nextString());
            case 3: {
                String text = in.nextString();
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException notLong) {
                    try {
                        return Double.valueOf(text);
                    } catch (NumberFormatException e) {
                        throw new JsonParseException("Cannot parse " + text + "; at path " + in.getPath(), e);
                    }
                }
            }
            default: {
                String text = in.nextString();
                try {
                    return UiHelpers.parseBigDecimal(text);
                } catch (NumberFormatException e) {
                    throw new JsonParseException("Cannot parse " + text + "; at path " + in.getPath(), e);
                }
            }
        }
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    /**
     * The error carried by obj, to be thrown by the caller. An Error is thrown here directly; a
     * checked exception (or any other object) comes back wrapped in a RuntimeException.
     */
    public static RuntimeException asThrowable(Object obj) {
        if (obj instanceof RuntimeException) {
            return (RuntimeException) obj;
        }
        if (obj instanceof Error) {
            throw (Error) obj;
        }
        if (obj instanceof Throwable) {
            return new RuntimeException((Throwable) obj);
        }
        return new RuntimeException(String.valueOf(obj));
    }
}

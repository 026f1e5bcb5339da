package com.pellarix.gramsieve.internal;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the length-prefixed fields of APK signing blocks: a little-endian int length followed by
 * that many bytes.
 */
public final class ByteBufferUtil {
    /** Lower-case hexadecimal digits, indexed by nibble value. */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private ByteBufferUtil() {
    }

    /**
     * The next length-prefixed field as a little-endian view of its bytes; the source moves past
     * the field. A missing length throws BufferUnderflowException.
     */
    public static ByteBuffer readLengthPrefixed(ByteBuffer source) throws ApkVerifyException {
        int length = readLength(source);
        ByteBuffer field = source.slice();
        field.limit(length);
        field.order(ByteOrder.LITTLE_ENDIAN);
        source.position(source.position() + length);
        return field;
    }

    /** The next length-prefixed field copied into an array; the source moves past the field. */
    public static byte[] readBytes(ByteBuffer source) throws ApkVerifyException {
        byte[] bytes = new byte[readLength(source)];
        source.get(bytes);
        return bytes;
    }

    private static int readLength(ByteBuffer source) throws ApkVerifyException {
        if (source.remaining() < 4) {
            throw new BufferUnderflowException();
        }
        int length = source.getInt();
        if (length < 0) {
            throw new ApkVerifyException("Negative length: " + length, null);
        }
        if (length > source.remaining()) {
            throw new ApkVerifyException("Length-prefixed field longer than remaining buffer. Field length: " + length
                    + ", remaining: " + source.remaining(), null);
        }
        return length;
    }
}

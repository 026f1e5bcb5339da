package com.pellarix.gramsieve.internal;

import java.nio.charset.StandardCharsets;

/**
 * Decodes a slice of UTF-8 bytes that may begin inside a character.
 */
public final class Utf8Decoder {
    private Utf8Decoder() {
    }

    /** Continuation bytes at the start of the slice (the tail of a cut character) are skipped. */
    public static String decode(byte[] bytes, int offset, int length) {
        int start = offset;
        int end = offset + length;
        while (start < end && (bytes[start] & 0xC0) == 0x80) {
            start++;
        }
        return new String(bytes, start, end - start, StandardCharsets.UTF_8);
    }
}

package com.pellarix.gramsieve.internal;

/**
 * Text range constants; ZERO is the empty range at offset 0 (start and end packed as 0).
 */
public final class TextRanges {
    public static final int ZERO = 0;

    private TextRanges() {
    }
}

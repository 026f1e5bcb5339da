package com.pellarix.gramsieve.internal;

/**
 * A visual transformation of field text; mapping converts offsets between the original and
 * transformed text.
 */
public final class TextTransform {
    /** Offset mapping of a transformation. */
    public interface OffsetMap {
        int toTransformed(int offset);
    }

    public final OffsetMap mapping;

    public TextTransform(OffsetMap mapping) {
        this.mapping = mapping;
    }
}

package com.pellarix.gramsieve.internal;

/**
 * Property keys for the text of a semantics node.
 */
public final class TextKeys {
    /** A list of TextSource; the first entry is the node's text. */
    public static final PropertyKey TEXT = new PropertyKey("Text");
}

package com.pellarix.gramsieve.internal;

/**
 * A piece of node text; equal when the text is equal.
 */
public final class TextSource {
    public final String text;

    public TextSource(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextSource && ((TextSource) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}

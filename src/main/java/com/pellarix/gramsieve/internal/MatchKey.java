package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Value key over a match kind and four optional strings. Kind is required. Every other field may
 * be null, and a null field equals only null.
 */
public final class MatchKey {
    public final String key;
    public final MatchKind kind;
    public final String text;
    public final String caption;
    public final String buttonText;

    public MatchKey(String key, MatchKind kind, String text, String caption, String buttonText) {
        // Null kind is rejected because hashCode dereferences kind without a null check.
        if (kind == null) {
            Preconditions.requireArgument(NativeBridge.text(2768768300741827602L, -5605468199943118533L));
            // Reached only if the helper returns; throwing null then raises NullPointerException,
            // so no key is ever built with a null kind.
            throw null;
        }
        this.key = key;
        this.kind = kind;
        this.text = text;
        this.caption = caption;
        this.buttonText = buttonText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchKey)) return false;
        MatchKey other = (MatchKey) o;
        if (this.kind != other.kind) return false;
        String a = this.key;
        String b = other.key;
        if (a == null ? b != null : !a.equals(b)) return false;
        a = this.text;
        b = other.text;
        boolean textsMatch = (a == null ? b == null : a.equals(b));
        a = this.caption;
        b = other.caption;
        boolean captionsMatch = (a == null ? b == null : a.equals(b));
        a = this.buttonText;
        b = other.buttonText;
        boolean buttonsMatch = (a == null ? b == null : a.equals(b));
        // Key, kind and all three texts must match; hashCode mixes the same five fields, so equal
        // keys always hash alike.
        return textsMatch && captionsMatch && buttonsMatch;
    }

    @Override
    public int hashCode() {
        int result = this.kind.hashCode();
        result = 31 * result;
        result += (this.key == null ? 0 : this.key.hashCode());
        result = 31 * result;
        result += (this.text != null ? this.text.hashCode() : 0);
        result = 31 * result;
        result += (this.caption != null ? this.caption.hashCode() : 0);
        result = 31 * result;
        result += (this.buttonText != null ? this.buttonText.hashCode() : 0);
        return result;
    }
}

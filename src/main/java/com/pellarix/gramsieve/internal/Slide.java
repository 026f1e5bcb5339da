/*
 * Holds an offset consumer and an animation spec as one value. equals compares both fields, and
 * hashCode is 31 × the offset's hash plus the spec's hash, matching equals.
 */
package com.pellarix.gramsieve.internal;

public final class Slide {
    public final ConfigConsumer slideOffset;
    public final OffsetAnimationSpec animationSpec;

    public Slide(ConfigConsumer toffset, OffsetAnimationSpec spring) {
        this.slideOffset = toffset;
        this.animationSpec = spring;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Slide)) return false;
        Slide slide = (Slide) o;
        // Both fields are dereferenced here and in hashCode, so they must be non-null.
        return this.slideOffset.equals(slide.slideOffset) && this.animationSpec.equals(slide.animationSpec);
    }

    @Override
    public final int hashCode() {
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
    }
}

/*
 * Value type around one float: equality and hash depend only on value, and toString shows the
 * alignment name derived from it, followed by fixed trim and mode text. DEFAULT holds the
 * unspecified value.
 */
package com.pellarix.gramsieve.internal;

public final class LineHeight
{
    public static final LineHeight DEFAULT = new LineHeight(LineHeightDefaults.UNSPECIFIED);
    public final float value;
    
    public LineHeight(final float value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LineHeight) {
            final float value = ((LineHeight)o).value;
            final float alignment = LineHeightDefaults.DEFAULT_ALIGNMENT;
            // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, unlike ==.
            if (Float.compare(this.value, value) == 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final float alignment = LineHeightDefaults.DEFAULT_ALIGNMENT;
        final int combined = HashCombiner.combine(17, Float.hashCode(this.value) * 31, 31);
        // Integer.hashCode(0) is 0, so the result is just combined.
        return Integer.hashCode(0) + combined;
    }
    
    @Override
    public final String toString() {
        return "LineHeightStyle(alignment=" + LineHeightDefaults.alignmentName(this.value) + ", trim=LineHeightStyle.Trim.Both,mode=Mode(value=0))";
    }
}

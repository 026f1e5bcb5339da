/*
 * Factory methods for text styles at fixed sp sizes, plus one shared StyleHolder created at class
 * load. Every call builds a new TextStyle. The plain variants pass only a size and share one final
 * mask value. The spaced variant also passes a text unit built from 1.2 and uses a different mask.
 */
package com.pellarix.gramsieve.internal;

public abstract class TextStyles {
    public static final StyleHolder defaultStyles;

    static {
        // The holder is built once from ValueFactory kind 7 and shared by every caller.
        ValueFactory valueFactory = new ValueFactory(7);
        defaultStyles = new StyleHolder(valueFactory);
    }

    public static final TextStyle styleSize13() {
        // Every argument except the size is zero or null, and the final mask matches the other
        // plain variants.
        return new TextStyle(0L, ClassLoaderProbe.spSize(13), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize14() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(14), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize14Medium() {
        // Builds the same arguments as styleSize14; no weight is passed.
        return new TextStyle(0L, ClassLoaderProbe.spSize(14), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize16() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(16), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize16Medium() {
        // Builds the same arguments as styleSize16.
        return new TextStyle(0L, ClassLoaderProbe.spSize(16), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize17() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(17), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize17Bold() {
        // Builds the same arguments as styleSize17; no weight is passed.
        return new TextStyle(0L, ClassLoaderProbe.spSize(17), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize17Medium() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(17), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize17Spaced() {
        // The only variant that fills the extra text-unit argument, built from 1.2 and the fixed
        // unit constant, and it pairs that with its own mask.
        return new TextStyle(0L, ClassLoaderProbe.spSize(17), null, 0L, 0, ClassLoaderProbe.textUnit(1.2f, 8589934592L), 16646141);
    }

    public static final TextStyle styleSize18() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(18), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize20() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(20), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize24() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(24), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize32() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(32), null, 0L, 0, 0L, 16777213);
    }

    public static final TextStyle styleSize11() {
        return new TextStyle(0L, ClassLoaderProbe.spSize(11), null, 0L, 0, 0L, 16777213);
    }
}

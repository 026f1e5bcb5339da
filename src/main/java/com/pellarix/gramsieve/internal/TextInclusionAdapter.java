package com.pellarix.gramsieve.internal;

import android.graphics.RectF;
import android.text.Layout;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
    public final Owner delegate;

    public TextInclusionAdapter(Owner delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate must return a non-null Boolean, or unboxing throws.
     */
    @Override
    public final boolean isSegmentInside(RectF other, RectF rect) {
        Boolean result = (Boolean) delegate.invoke(other, rect);
        return result;
    }
}

/*
 * Abstract View base for filter views; its static initializer sets NO_FLAGS to zero and constructs
 * one FlagHolder.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.View;

public abstract class AbstractFilterView extends View implements ViewContract {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        new FlagHolder(true);
    }

    protected AbstractFilterView(Context context) {
        super(context);
    }
}

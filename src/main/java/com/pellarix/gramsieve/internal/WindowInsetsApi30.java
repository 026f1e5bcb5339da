/*
 * Insets implementation backed directly by platform WindowInsets: each query converts the type
 * mask with InsetsTypes.toPlatform and wraps the result in InsetsValues, which turns all-zero
 * insets into InsetsValues.NONE. CONSUMED wraps the platform's consumed insets.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30 extends WindowInsetsBaseImpl {
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toCompat(null, WindowInsets.CONSUMED);

    public WindowInsetsApi30(WindowInsetsCompat windowInsetsCompat, WindowInsets insets) {
        super(windowInsetsCompat, insets);
    }

    @Override
    public InsetsValues getInsets(int typeMask) {
        return InsetsValues.fromPlatform(platformInsets.getInsets(InsetsTypes.toPlatform(typeMask)));
    }

    @Override
    public InsetsValues getInsetsIgnoringVisibility(int type) {
        return InsetsValues.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatform(type)));
    }

    /**
     * Does nothing; this implementation keeps no root view.
     */
    @Override
    public void setRootView(View rootView) {
    }

    @Override
    public boolean isVisible(int type) {
        return platformInsets.isVisible(InsetsTypes.toPlatform(type));
    }

}

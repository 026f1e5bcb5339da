// Stand-in: the dark-mode test of androidx.activity's SystemBarStyle.auto.
package com.pellarix.gramsieve.internal;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * Tells from a Resources whether the night UI mode is on.
 */
public final class DarkModeDetector implements Function1<Resources, Boolean> {
    public static final DarkModeDetector fromResources = new DarkModeDetector();

    private DarkModeDetector() {
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}

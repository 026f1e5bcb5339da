// Stand-in: androidx.activity's default system bar scrims for edge-to-edge.
package com.pellarix.gramsieve.internal;

import android.graphics.Color;

/**
 * The translucent scrims drawn behind the navigation bar: a light one for light themes and a dark
 * one for dark themes.
 */
public final class BarScrimConfig {
    public static final int defaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int defaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private BarScrimConfig() {
    }
}

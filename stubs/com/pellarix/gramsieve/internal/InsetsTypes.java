// Stand-in: androidx.core's WindowInsetsCompat.Type masks and their platform counterparts.
package com.pellarix.gramsieve.internal;

import android.view.WindowInsets;

/**
 * Inset type bits (status bars 1, navigation bars 2, caption bar 4, IME 8, system gestures 16,
 * mandatory system gestures 32, tappable element 64, display cutout 128).
 */
public final class InsetsTypes {
    private InsetsTypes() {
    }

    /** Converts a mask of these bits to the platform's WindowInsets.Type mask. */
    public static int toPlatform(int typeMask) {
        int result = 0;
        for (int bit = 1; bit <= 128; bit <<= 1) {
            if ((typeMask & bit) == 0) {
                continue;
            }
            switch (bit) {
                case 1: result |= WindowInsets.Type.statusBars(); break;
                case 2: result |= WindowInsets.Type.navigationBars(); break;
                case 4: result |= WindowInsets.Type.captionBar(); break;
                case 8: result |= WindowInsets.Type.ime(); break;
                case 16: result |= WindowInsets.Type.systemGestures(); break;
                case 32: result |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: result |= WindowInsets.Type.tappableElement(); break;
                default: result |= WindowInsets.Type.displayCutout(); break;
            }
        }
        return result;
    }
}

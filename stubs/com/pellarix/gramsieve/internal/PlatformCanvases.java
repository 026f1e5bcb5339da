// Stand-in: Compose's nativeCanvas extension, the platform canvas behind a CanvasSink.
package com.pellarix.gramsieve.internal;

import android.graphics.Canvas;

/**
 * Reaches the android.graphics.Canvas a sink draws on; only a PlatformCanvas has one.
 */
public final class PlatformCanvases {
    private PlatformCanvases() {
    }

    public static Canvas nativeCanvas(CanvasSink sink) {
        return ((PlatformCanvas) sink).internalCanvas;
    }
}

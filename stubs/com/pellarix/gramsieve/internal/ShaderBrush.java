// Stand-in: Compose's AndroidPath, a graphics Path wrapper backed by android.graphics.Path.
package com.pellarix.gramsieve.internal;

import android.graphics.Path;

/**
 * A drawable path; the platform Path it wraps is what canvases draw and clip with.
 */
public final class ShaderBrush {
    public final Path path;

    public ShaderBrush(Path path) {
        this.path = path;
    }
}

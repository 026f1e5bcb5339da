// Stand-in: Material's CarouselLayoutManager, reduced to the re-layout hook the files call.
package com.google.android.material.carousel;

import android.view.View;

/**
 * Lays out carousel items in its host view; refreshKeylineState refreshes the layout after the
 * keylines change.
 */
public class CarouselLayoutManager {
    public View host;

    public void refreshKeylineState() {
        if (host != null) {
            host.requestLayout();
        }
    }
}

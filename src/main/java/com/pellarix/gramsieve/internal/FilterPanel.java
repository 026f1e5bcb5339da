package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.pellarix.gramsieve.R;

import java.util.EnumSet;

/**
 * The module's config panel shown over a host screen. Its root view carries the panel id and the
 * panel as tag, so a back press can find and dismiss it.
 */
public final class FilterPanel {
    /** Enhancements that the panel does not offer as switches. */
    public static final EnumSet<FeatureSettings.EnhancementType> hiddenFeatures = EnumSet.noneOf(FeatureSettings.EnhancementType.class);

    public final View root;
    public volatile boolean destroyed;

    public FilterPanel(View root) {
        this.root = root;
        root.setId(R.id.gramsieve_host_config_panel_id);
        root.setTag(this);
    }

    /** Takes the panel off the screen; later calls do nothing. */
    public void dismiss() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        ViewParent parent = root.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(root);
        }
        root.setTag(null);
    }
}

package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The enhancement settings stored in the filter config: the outgoing message affixes, the
 * transfer parallelism and which enhancements are switched on.
 */
public final class Enhancements {
    public String outgoingPrefix = "";
    public String outgoingSuffix = "";
    public int downloadParallelism;
    public int uploadParallelism;
    /** The enhancement switches by type key; a type not in the map is off. */
    public Map<String, Boolean> enabledTypes = new LinkedHashMap<>();

    public boolean isEnabled(FeatureSettings.EnhancementType type) {
        return enabledTypes != null && Boolean.TRUE.equals(enabledTypes.get(type.key));
    }

    public void setEnabled(FeatureSettings.EnhancementType type, boolean enabled) {
        if (enabledTypes == null) enabledTypes = new LinkedHashMap<>();
        enabledTypes.put(type.key, enabled);
    }

    public Enhancements copy() {
        Enhancements copy = new Enhancements();
        copy.outgoingPrefix = outgoingPrefix;
        copy.outgoingSuffix = outgoingSuffix;
        copy.downloadParallelism = downloadParallelism;
        copy.uploadParallelism = uploadParallelism;
        copy.enabledTypes = enabledTypes == null ? null : new LinkedHashMap<>(enabledTypes);
        return copy;
    }
}

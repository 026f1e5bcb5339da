package com.pellarix.gramsieve.internal;

import java.util.EnumSet;

/**
 * One line of the feature summary: a category, its tier, and the clients that support it.
 */
public final class FeatureEntry {
    public final FeatureCategory category;
    public final FeatureTier tier;
    public final EnumSet clients;

    public FeatureEntry(FeatureCategory category, FeatureTier tier, EnumSet clients) {
        this.category = category;
        this.tier = tier;
        this.clients = clients;
    }
}

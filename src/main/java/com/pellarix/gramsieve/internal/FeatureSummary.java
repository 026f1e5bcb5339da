package com.pellarix.gramsieve.internal;

import java.util.EnumSet;
import java.util.List;

/**
 * The installed clients and the feature entries they support (see UiHelpers.buildFeatureSummary).
 */
public final class FeatureSummary {
    public final EnumSet available;
    public final List entries;

    public FeatureSummary(EnumSet available, List entries) {
        this.available = available;
        this.entries = entries;
    }
}

package com.pellarix.gramsieve.internal;

import java.util.EnumSet;

/**
 * A chat client the module can run in, with the package names it ships under and the feature
 * categories it supports.
 */
public enum ClientApp {
    // The package names of the client are not known to this source; an empty list means the
    // client is never detected from installed packages.
    TELEVIP(new String[0], EnumSet.allOf(FeatureCategory.class));

    public final String[] packageNames;
    private final EnumSet<FeatureCategory> categories;

    ClientApp(String[] packageNames, EnumSet<FeatureCategory> categories) {
        this.packageNames = packageNames;
        this.categories = categories;
    }

    public boolean has(FeatureCategory category) {
        return categories.contains(category);
    }
}

package com.pellarix.gramsieve.internal;

/**
 * How prominently a feature entry is shown in the summary, PRIMARY first.
 */
public enum FeatureTier {
    PRIMARY,
    SECONDARY,
    TERTIARY
}

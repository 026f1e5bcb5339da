package com.pellarix.gramsieve.internal;

/**
 * The feature groups shown in the client summary, in the order the summary lists them.
 */
public enum FeatureCategory {
    ANTI_RECALL,
    EDIT_HISTORY,
    DOWNLOAD_ACCELERATION,
    SECRET_MEDIA,
    SAVE_RESTRICTION,
    ADS,
    STORIES,
    PRIVACY,
    UI_INJECTION
}

package com.pellarix.gramsieve.internal;

/**
 * The module's enhancement features as the settings panels and host hooks see them: each
 * enhancement type has its settings key and its category, and is marked verified once its hooks
 * were confirmed on this device. The first commit names none of the constants; they come with
 * the features that define them.
 */
public final class FeatureSettings {

    /** The groups the enhancements are listed under. */
    public enum FeatureCategory {
    }

    /** One enhancement: its settings key and its category. */
    public enum EnhancementType {
        ;

        public final String key;
        public final FeatureCategory category;
        public volatile boolean verifiedOnDevice;

        EnhancementType(String key, FeatureCategory category) {
            this.key = key;
            this.category = category;
        }

        /** True once the enhancement's hooks were confirmed to work in the client on this device. */
        public boolean isVerifiedOnDevice() {
            return verifiedOnDevice;
        }
    }
}

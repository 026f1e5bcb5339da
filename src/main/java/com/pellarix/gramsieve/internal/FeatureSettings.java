package com.pellarix.gramsieve.internal;

import java.util.Locale;

/**
 * The module's enhancement features as the settings panels and host hooks see them: each
 * enhancement type has its settings key and its category, and is marked verified once its hooks
 * were confirmed on this device. The constants follow the feature catalog's listing order
 * (EnumSwitchMaps), grouped by category.
 */
public final class FeatureSettings {

    /** The groups the enhancements are listed under. */
    public enum FeatureCategory {
        PRIVACY,
        MESSAGES,
        MEDIA,
        INTERFACE,
        TRANSFER,
        TOOLS;

        /** The group's id in settings keys: its name in lower case, like an enhancement's key. */
        public final String id = name().toLowerCase(Locale.ROOT);
    }

    /** One enhancement: its settings key and its category. */
    public enum EnhancementType {
        LOCAL_PREMIUM(FeatureCategory.PRIVACY),
        DISABLE_TYPING_STATUS(FeatureCategory.PRIVACY),
        HIDE_PRIVATE_READ_STATUS(FeatureCategory.PRIVACY),
        HIDE_GROUP_READ_STATUS(FeatureCategory.PRIVACY),
        HIDE_STORY_VIEW_STATUS(FeatureCategory.PRIVACY),
        HIDE_PHONE_NUMBER(FeatureCategory.PRIVACY),
        DISABLE_PERSONALIZED_ADS(FeatureCategory.PRIVACY),
        SHOW_EXACT_LAST_SEEN(FeatureCategory.PRIVACY),
        MARK_READ_AFTER_SEND(FeatureCategory.PRIVACY),
        SHOW_MESSAGE_ID(FeatureCategory.MESSAGES),
        RELOAD_MESSAGE(FeatureCategory.MESSAGES),
        MESSAGE_AFFIXES(FeatureCategory.MESSAGES),
        AUTO_SAVE_SENT_MESSAGES(FeatureCategory.MESSAGES),
        EXTENDED_JUMP_TO_MESSAGE(FeatureCategory.MESSAGES),
        LOCAL_MESSAGE_DISPLAY(FeatureCategory.MESSAGES),
        SEND_COMMANDS(FeatureCategory.MESSAGES),
        ALLOW_COPY(FeatureCategory.MESSAGES),
        ALLOW_FORWARD(FeatureCategory.MESSAGES),
        SAVE_VOICE_MESSAGES(FeatureCategory.MEDIA),
        SAVE_SECRET_MEDIA(FeatureCategory.MEDIA),
        FORWARD_AS_COPY(FeatureCategory.MEDIA),
        KEEP_SECRET_MEDIA(FeatureCategory.MEDIA),
        SAVE_STORIES(FeatureCategory.MEDIA),
        KEEP_VIDEO_MUTED(FeatureCategory.MEDIA),
        DISABLE_PREMIUM_STICKER_ANIMATION(FeatureCategory.MEDIA),
        HIDE_SPONSORED_MESSAGES(FeatureCategory.INTERFACE),
        HIDE_PINNED_MESSAGE(FeatureCategory.INTERFACE),
        HIDE_SERVICE_STORIES(FeatureCategory.INTERFACE),
        HIDE_STORY_BAR(FeatureCategory.INTERFACE),
        HIDE_PREMIUM_STICKER_TAB(FeatureCategory.INTERFACE),
        HIDE_CONTACTS_TAB(FeatureCategory.INTERFACE),
        HIDE_HOME_ACTION_BUTTONS(FeatureCategory.INTERFACE),
        DISABLE_INSTANT_CAMERA(FeatureCategory.INTERFACE),
        DISABLE_CHAT_SWIPE_BACK(FeatureCategory.INTERFACE),
        DISABLE_PROFILE_SWIPE_BACK(FeatureCategory.INTERFACE),
        DISABLE_UPDATE_PROMPT(FeatureCategory.INTERFACE),
        FORCE_CHAT_BLUR(FeatureCategory.INTERFACE),
        USE_SYSTEM_EMOJI(FeatureCategory.INTERFACE),
        SHOW_ID_IN_PROFILE(FeatureCategory.INTERFACE),
        SHOW_ID_IN_STATUS_LINE(FeatureCategory.INTERFACE),
        COPY_PROFILE_NAME(FeatureCategory.INTERFACE),
        SHOW_FULL_NUMBERS(FeatureCategory.INTERFACE),
        VIEW_TOPIC_AS_MESSAGES(FeatureCategory.INTERFACE),
        FORCE_SNOW_ANIMATION(FeatureCategory.INTERFACE),
        HIDE_PROTOCOL_ERRORS(FeatureCategory.INTERFACE),
        DOWNLOAD_BOOST(FeatureCategory.TRANSFER),
        UPLOAD_BOOST(FeatureCategory.TRANSFER),
        KEEP_DOWNLOAD_BUTTON_VISIBLE(FeatureCategory.TRANSFER),
        SHOW_DOWNLOAD_SOURCE(FeatureCategory.TRANSFER),
        EXTENDED_OFFLINE_SEARCH(FeatureCategory.TOOLS),
        LOCAL_GROUP_MEMBER_LIST(FeatureCategory.TOOLS),
        HISTORIC_GROUP_MEMBERS(FeatureCategory.TOOLS),
        ACCOUNT_CREATION_ESTIMATE(FeatureCategory.TOOLS),
        CUSTOM_CALENDAR(FeatureCategory.TOOLS),
        OPEN_DIALOG_BY_ID(FeatureCategory.TOOLS),
        DATABASE_CORRUPTION_WARNING(FeatureCategory.TOOLS),
        TELEGRAM_DEBUG_MODE(FeatureCategory.TOOLS),
        LEGACY_LOGIN_CODE(FeatureCategory.TOOLS),
        NETWORK_LOG_CONTROL(FeatureCategory.TOOLS);

        public final String key;
        public final FeatureCategory category;
        public volatile boolean verifiedOnDevice;

        EnhancementType(String key, FeatureCategory category) {
            this.key = key;
            this.category = category;
        }

        /** An enhancement whose settings key is its name in lower case. */
        EnhancementType(FeatureCategory category) {
            this.key = name().toLowerCase(Locale.ROOT);
            this.category = category;
        }

        /** True once the enhancement's hooks were confirmed to work in the client on this device. */
        public boolean isVerifiedOnDevice() {
            return verifiedOnDevice;
        }

        /** False for the enhancements this build keeps out of the panel (FilterPanel.hiddenFeatures). */
        public boolean isAvailableInCurrentBuild() {
            return !FilterPanel.hiddenFeatures.contains(this);
        }

        /**
         * True for the copy and forward permissions, which the content restriction settings
         * already control; they are not listed again as enhancements.
         */
        public boolean isContentRestrictionAlias() {
            return this == ALLOW_COPY || this == ALLOW_FORWARD;
        }
    }
}

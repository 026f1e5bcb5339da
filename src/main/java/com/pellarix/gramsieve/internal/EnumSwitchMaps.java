/*
 * Holds five static int tables that turn an enum constant into a small case number for switch
 * statements: a switch reads table[constant.ordinal()] and branches on the result. Each table is
 * sized to the current values() count of its enum and filled once while the class is initialized,
 * so all lookups see finished tables. A slot that gets no assignment keeps the int default of 0,
 * which matches no numbered case and falls to the default branch. Case numbers start at 1 and
 * follow the order of assignment below, not the order in which the enums declare their constants.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

/**
 * Ordinal-to-case lookup tables for switches over enums.
 */
public abstract class EnumSwitchMaps {
	/**
	 * Sized by FeatureSettings.EnhancementType.values() and created at its declaration. Static
	 * field initializers run in textual order before the static block below, so the block can
	 * write into this array at once; the other four arrays are created only inside the block.
	 */
	public static final int[] $SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature = new int[FeatureSettings.EnhancementType.values().length];
	public static final int[] $SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Category;
	/**
	 * Sized by FilterConfig.RuleTarget, the only table here whose enum comes from the core
	 * package, which is why FilterConfig is imported.
	 */
	public static final int[] $SwitchMap$com$pellarix$gramsieve$core$FilterConfig$RuleTarget;
	public static final int[] $SwitchMap$com$pellarix$gramsieve$internal$Level;
	/**
	 * Sized by FeatureCategory, a different type from the FeatureSettings.FeatureCategory that
	 * sizes the Category table; their ordinals index different arrays, so the two must not be
	 * swapped when editing either block.
	 */
	public static final int[] $SwitchMap$com$pellarix$gramsieve$internal$HookCategory;

	static {
		// Each assignment sits in its own try, so a constant missing at run time throws
		// NoSuchFieldError for that line alone: the catch drops it, the slot stays 0, and the
		// later entries are still filled. With one shared try, a single missing constant would
		// skip every entry after it in that block.
		try {
			// Worked example: LOCAL_PREMIUM gets case 1, so a switch on it reads index
			// LOCAL_PREMIUM.ordinal() and finds 1, whatever that ordinal happens to be. The index
			// can never be out of range, since every ordinal is below values().length, which is
			// the array's size.
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.LOCAL_PREMIUM.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DISABLE_TYPING_STATUS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_PRIVATE_READ_STATUS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_GROUP_READ_STATUS.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_STORY_VIEW_STATUS.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_PHONE_NUMBER.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DISABLE_PERSONALIZED_ADS.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SHOW_EXACT_LAST_SEEN.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.MARK_READ_AFTER_SEND.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SHOW_MESSAGE_ID.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.RELOAD_MESSAGE.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.MESSAGE_AFFIXES.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.AUTO_SAVE_SENT_MESSAGES.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.EXTENDED_JUMP_TO_MESSAGE.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			// Numbers rise by one per constant with no gaps or repeats; a repeated number would
			// send two constants into the same switch branch, so a new constant needs a number no
			// other entry in this table uses.
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.LOCAL_MESSAGE_DISPLAY.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SEND_COMMANDS.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.ALLOW_COPY.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.ALLOW_FORWARD.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SAVE_VOICE_MESSAGES.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SAVE_SECRET_MEDIA.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.FORWARD_AS_COPY.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.KEEP_SECRET_MEDIA.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SAVE_STORIES.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.KEEP_VIDEO_MUTED.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DISABLE_PREMIUM_STICKER_ANIMATION.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			// The catch blocks neither log nor rethrow, so a skipped constant is silent; the only
			// sign of it is a switch taking its default branch for that value.
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_SPONSORED_MESSAGES.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_PINNED_MESSAGE.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_SERVICE_STORIES.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_STORY_BAR.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_PREMIUM_STICKER_TAB.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_CONTACTS_TAB.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_HOME_ACTION_BUTTONS.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DISABLE_INSTANT_CAMERA.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DISABLE_CHAT_SWIPE_BACK.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DISABLE_PROFILE_SWIPE_BACK.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DISABLE_UPDATE_PROMPT.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.FORCE_CHAT_BLUR.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.USE_SYSTEM_EMOJI.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SHOW_ID_IN_PROFILE.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SHOW_ID_IN_STATUS_LINE.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.COPY_PROFILE_NAME.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SHOW_FULL_NUMBERS.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.VIEW_TOPIC_AS_MESSAGES.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.FORCE_SNOW_ANIMATION.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HIDE_PROTOCOL_ERRORS.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DOWNLOAD_BOOST.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.UPLOAD_BOOST.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.KEEP_DOWNLOAD_BUTTON_VISIBLE.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.SHOW_DOWNLOAD_SOURCE.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.EXTENDED_OFFLINE_SEARCH.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.LOCAL_GROUP_MEMBER_LIST.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.HISTORIC_GROUP_MEMBERS.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.ACCOUNT_CREATION_ESTIMATE.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.CUSTOM_CALENDAR.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.OPEN_DIALOG_BY_ID.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.DATABASE_CORRUPTION_WARNING.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.TELEGRAM_DEBUG_MODE.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.LEGACY_LOGIN_CODE.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
		try {
			// 59 is the highest Feature case; any EnhancementType constant not listed above keeps
			// 0 and reaches only the default branch of a switch that uses this table.
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Feature[FeatureSettings.EnhancementType.NETWORK_LOG_CONTROL.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
		// Created only after the Feature table is filled, sized by
		// FeatureSettings.FeatureCategory; its six listed constants get cases 1 to 6 in the order
		// below.
		$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Category = new int[FeatureSettings.FeatureCategory.values().length];
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Category[FeatureSettings.FeatureCategory.PRIVACY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Category[FeatureSettings.FeatureCategory.MESSAGES.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Category[FeatureSettings.FeatureCategory.MEDIA.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Category[FeatureSettings.FeatureCategory.INTERFACE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Category[FeatureSettings.FeatureCategory.TRANSFER.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$FeatureCatalog$Category[FeatureSettings.FeatureCategory.TOOLS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		// RuleTarget table: TEXT 1, CAPTION 2, BUTTONS 3, SENDER 4, CHAT 5, ANY 6. A switch on a
		// RuleTarget that reads this table must use these numbers, not the enum's ordinals.
		$SwitchMap$com$pellarix$gramsieve$core$FilterConfig$RuleTarget = new int[FilterConfig.RuleTarget.values().length];
		try {
			$SwitchMap$com$pellarix$gramsieve$core$FilterConfig$RuleTarget[FilterConfig.RuleTarget.TEXT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$core$FilterConfig$RuleTarget[FilterConfig.RuleTarget.CAPTION.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$core$FilterConfig$RuleTarget[FilterConfig.RuleTarget.BUTTONS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$core$FilterConfig$RuleTarget[FilterConfig.RuleTarget.SENDER.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$core$FilterConfig$RuleTarget[FilterConfig.RuleTarget.CHAT.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$core$FilterConfig$RuleTarget[FilterConfig.RuleTarget.ANY.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		// Level numbers run against the names: FOURTH 1, THIRD 2, SECOND 3, FIRST 4. A switch on
		// Level.FIRST therefore reads index FIRST.ordinal() and gets 4; the case number says
		// nothing about where the constant is declared.
		$SwitchMap$com$pellarix$gramsieve$internal$Level = new int[Level.values().length];
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$Level[Level.FOURTH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$Level[Level.THIRD.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$Level[Level.SECOND.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$Level[Level.FIRST.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		// HookCategory table: nine constants, from ANTI_RECALL as 1 to UI_INJECTION as 9, in the
		// order assigned below.
		$SwitchMap$com$pellarix$gramsieve$internal$HookCategory = new int[FeatureCategory.values().length];
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.ANTI_RECALL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.EDIT_HISTORY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.DOWNLOAD_ACCELERATION.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.SECRET_MEDIA.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.SAVE_RESTRICTION.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.ADS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.STORIES.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.PRIVACY.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			// Last assignment in the block; once it finishes, all five arrays are non-null and
			// fully filled, before any other code can read this class's fields.
			$SwitchMap$com$pellarix$gramsieve$internal$HookCategory[FeatureCategory.UI_INJECTION.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
	}
}

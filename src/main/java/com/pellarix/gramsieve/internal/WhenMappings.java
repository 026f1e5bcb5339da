package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

/**
 * Ordinal-to-case tables for LabelResolver's label switches. A constant left at 0 matches no
 * case.
 */
public final class WhenMappings {
    /** Feature categories, PRIVACY through TOOLS as cases 1 to 6. */
    public static final int[] $EnumSwitchMapping$0 = new int[FeatureSettings.FeatureCategory.values().length];
    /** Enhancement types with a label of their own: the first 42 in declaration order. */
    public static final int[] $EnumSwitchMapping$1 = new int[FeatureSettings.EnhancementType.values().length];
    /** Rule modes, KEYWORD then REGEX. */
    public static final int[] $EnumSwitchMapping$2 = new int[FilterConfig.RuleMode.values().length];
    /** Rule targets, TEXT through CHAT as cases 1 to 5 and ANY as 6. */
    public static final int[] $EnumSwitchMapping$3 = new int[FilterConfig.RuleTarget.values().length];

    static {
        FeatureSettings.FeatureCategory[] categories = {
                FeatureSettings.FeatureCategory.PRIVACY, FeatureSettings.FeatureCategory.MESSAGES,
                FeatureSettings.FeatureCategory.MEDIA, FeatureSettings.FeatureCategory.INTERFACE,
                FeatureSettings.FeatureCategory.TRANSFER, FeatureSettings.FeatureCategory.TOOLS};
        for (int i = 0; i < categories.length; i++) {
            $EnumSwitchMapping$0[categories[i].ordinal()] = i + 1;
        }
        for (FeatureSettings.EnhancementType type : FeatureSettings.EnhancementType.values()) {
            if (type.ordinal() < 42) {
                $EnumSwitchMapping$1[type.ordinal()] = type.ordinal() + 1;
            }
        }
        $EnumSwitchMapping$2[FilterConfig.RuleMode.KEYWORD.ordinal()] = 1;
        $EnumSwitchMapping$2[FilterConfig.RuleMode.REGEX.ordinal()] = 2;
        FilterConfig.RuleTarget[] targets = {
                FilterConfig.RuleTarget.TEXT, FilterConfig.RuleTarget.CAPTION, FilterConfig.RuleTarget.BUTTONS,
                FilterConfig.RuleTarget.SENDER, FilterConfig.RuleTarget.CHAT, FilterConfig.RuleTarget.ANY};
        for (int i = 0; i < targets.length; i++) {
            $EnumSwitchMapping$3[targets[i].ordinal()] = i + 1;
        }
    }

    private WhenMappings() {
    }
}

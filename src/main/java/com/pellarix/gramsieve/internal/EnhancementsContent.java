/*
 * Holds everything the section needs. When invoked with the list's item ArrayList, it appends its
 * rows in a fixed order: app language chips, translation language chips, the enhancements card,
 * one label per pending verification type, and the general settings row. Each change handler edits
 * a copy of config and passes that copy to onConfigChange, rather than changing config itself. The
 * appended items are composable lambdas that read the captured fields only when they are composed.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The enhancements section's list content: the app language and translation language choices,
 * the enhancements card (outgoing text, parallelism and the enhancement switches), the types
 * still to be verified on this device, and the row that opens the general settings sheet.
 * Every change goes to onConfigChange as an edited copy of config.
 */
public final class EnhancementsContent implements ConfigConsumer, UnaryFunction {
    public final List categories;
    public final LabelResolver t;
    public final List languageLabels;
    public final int appLanguageIndex;
    public final ConfigConsumer onRequestEditRule;
    public final boolean focusMode;
    public final ConfigConsumer onConfigChange;
    public final FilterConfig config;
    public final ConfigConsumer onEnter;
    public final List languageCodes;
    public final MutableValue generalVisible;
    public final List targetLanguageLabels;
    public final int targetLanguageIndex;
    public final List targetLanguageCodes;
    public final List enhancementTypes;
    public final List verificationTypes;
    public final MutableValue outgoingVisible;
    public final MutableValue parallelismVisible;
    public final MutableValue typesExpanded;

    public EnhancementsContent(List categories, LabelResolver t, List languageLabels, int appLanguageIndex,
            ConfigConsumer onRequestEditRule, boolean focusMode, ConfigConsumer onConfigChange, FilterConfig config,
            ConfigConsumer onEnter, List languageCodes, MutableValue generalVisible, List targetLanguageLabels,
            int targetLanguageIndex, List targetLanguageCodes, List enhancementTypes, List verificationTypes,
            MutableValue outgoingVisible, MutableValue parallelismVisible, MutableValue typesExpanded) {
        this.categories = categories;
        this.t = t;
        this.languageLabels = languageLabels;
        this.appLanguageIndex = appLanguageIndex;
        this.onRequestEditRule = onRequestEditRule;
        this.focusMode = focusMode;
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.onEnter = onEnter;
        this.languageCodes = languageCodes;
        this.generalVisible = generalVisible;
        this.targetLanguageLabels = targetLanguageLabels;
        this.targetLanguageIndex = targetLanguageIndex;
        this.targetLanguageCodes = targetLanguageCodes;
        this.enhancementTypes = enhancementTypes;
        this.verificationTypes = verificationTypes;
        this.outgoingVisible = outgoingVisible;
        this.parallelismVisible = parallelismVisible;
        this.typesExpanded = typesExpanded;
    }

    /** Adds this section's items to the list's item list. */
    @Override
    public Object invoke(Object itemsArg) {
        ArrayList items = (ArrayList) itemsArg;
        // The chip index is a position in languageLabels and is mapped to a tag through
        // languageCodes at the same position, so the two lists must line up. For example, choosing
        // chip 2 stores languageCodes.get(2) as appLanguageTag.
        items.add((ComposableContent) (composer, changed) -> UiHelpers.chipRow(languageLabels, appLanguageIndex, NoopModifier.INSTANCE,
                null, 0.0f, 0.0f, 0.0f, 8.0f, index -> {
                    FilterConfig updated = config.copy();
                    updated.appLanguageTag = (String) languageCodes.get(((Number) index).intValue());
                    return onConfigChange.invoke(updated);
                }, composer, 0));
        items.add((ComposableContent) (composer, changed) -> UiHelpers.chipRow(targetLanguageLabels, targetLanguageIndex,
                NoopModifier.INSTANCE, null, 0.0f, 0.0f, 0.0f, 8.0f, index -> {
                    FilterConfig updated = config.copy();
                    // A config with no translation table gets a new one on the copy before the
                    // language is set, so a first choice does not hit a null table.
                    if (updated.translation == null) {
                        updated.translation = new TranslationTable();
                    }
                    // Same position rule as above, with targetLanguageLabels and
                    // targetLanguageCodes.
                    updated.translation.language = (String) targetLanguageCodes.get(((Number) index).intValue());
                    return onConfigChange.invoke(updated);
                }, composer, 0));
        // Receives a Pair of an enhancement type and its new Boolean state. A copy with no
        // enhancements object gets a new one, so switching a type on still works in a config
        // without enhancements.
        ConfigConsumer onToggle = pairArg -> {
            Pair pair = (Pair) pairArg;
            FilterConfig updated = config.copy();
            if (updated.enhancements == null) {
                updated.enhancements = new Enhancements();
            }
            // setEnabled stores the value under the type's key, so switching a type off leaves an
            // explicit false entry instead of removing it.
            updated.enhancements.setEnabled((FeatureSettings.EnhancementType) pair.getFirst(), (Boolean) pair.getSecond());
            return onConfigChange.invoke(updated);
        };
        // The card receives onToggle rather than onConfigChange, so its switch changes go through
        // the copy-and-set path above.
        items.add((ComposableContent) (composer, changed) -> new ComposeContentSetup(t, config, enhancementTypes,
                outgoingVisible, parallelismVisible, typesExpanded, onToggle, 0)
                .invoke(ColumnScope.INSTANCE, composer, 0));
        // Each type still awaiting verification gets its own text row, labelled through
        // t.actionLabel.
        for (Object type : verificationTypes) {
            FeatureSettings.EnhancementType pending = (FeatureSettings.EnhancementType) type;
            items.add((ComposableContent) (composer, changed) -> ContextUtil.text(t.actionLabel(pending), null, 0L, 0L,
                    null, null, 0L, null, 0L, 1, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 0));
        }
        // The label comes from t.choose over three texts, and the row's action is an ActionLambda
        // of kind 15 holding generalVisible.
        items.add((ComposableContent) (composer, changed) -> ClassLoaderProbe.settingRow(
                t.choose(com.pellarix.gramsieve.protection.NativeBridge.text(2136660149241703798L, 5410966111372311459L),
                        com.pellarix.gramsieve.protection.NativeBridge.text(-5475400073841129728L, -5236772199255895663L),
                        com.pellarix.gramsieve.protection.NativeBridge.text(5690158941546621789L, -3617826345343332049L)),
                null, null, null, null, null, null, null, new ActionLambda(15, generalVisible), false, (Composer) composer,
                0, 3578));
        // The Unit return only marks completion; the real result is the rows appended to itemsArg.
        return Unit.INSTANCE;
    }
}

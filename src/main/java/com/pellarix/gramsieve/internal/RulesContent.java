/*
 * Holds the rules screen's shared state holders and, each time invoke runs, appends six composable
 * items to the given list: the two-chip selector, the filter field, the rule list card and three
 * setting rows. Titles are resolved once per invoke and captured, while every state holder is read
 * only when its item composes, so later writes show on the next composition without rebuilding the
 * items. Edits flow back only through these holders and the onConfigChange consumer handed to the
 * rule list card.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules section's list content: the choice between the rules and the exclusions, the filter
 * field, the card with the (filtered) rule rows, whose clicks load a rule into the rule form, and
 * the rows that open the rule form for a new rule, the rule editor sheet and the global rules
 * sheet.
 */
public final class RulesContent implements ConfigConsumer, UnaryFunction {
    public final FilterConfig config;
    public final LabelResolver t;
    public final MutableIntState showIndexState;
    public final MutableValue filterState;
    public final List rules;
    public final List targetValues;
    public final List modeValues;
    public final MutableValue formVisible;
    public final MutableIntState editingIndexState;
    public final MutableValue errorState;
    public final MutableValue patternState;
    public final MutableIntState targetIndexState;
    public final MutableIntState modeIndexState;
    public final MutableValue caseSensitiveState;
    public final MutableValue editorVisible;
    public final MutableValue editorPatterns;
    public final MutableIntState editorTargetIndex;
    public final MutableIntState editorModeIndex;
    /**
     * Chooses which title the add-rule row shows; unlike the chip selection in showIndexState, it
     * is fixed for this instance.
     */
    public final boolean exclusions;
    public final ArrayList visibleRules;
    public final ConfigConsumer onConfigChange;
    public final MutableValue globalVisible;

    /**
     * Only stores the references it is given; the holders stay shared with the caller, so a value
     * set through any item here lands in the same object the caller and the rule list card read.
     */
    public RulesContent(FilterConfig config, LabelResolver t, MutableIntState showIndexState, MutableValue filterState,
            List rules, List targetValues, List modeValues, MutableValue formVisible, MutableIntState editingIndexState,
            MutableValue errorState, MutableValue patternState, MutableIntState targetIndexState,
            MutableIntState modeIndexState, MutableValue caseSensitiveState, MutableValue editorVisible,
            MutableValue editorPatterns, MutableIntState editorTargetIndex, MutableIntState editorModeIndex,
            boolean exclusions, ArrayList visibleRules, ConfigConsumer onConfigChange, MutableValue globalVisible) {
        this.config = config;
        this.t = t;
        this.showIndexState = showIndexState;
        this.filterState = filterState;
        this.rules = rules;
        this.targetValues = targetValues;
        this.modeValues = modeValues;
        this.formVisible = formVisible;
        this.editingIndexState = editingIndexState;
        this.errorState = errorState;
        this.patternState = patternState;
        this.targetIndexState = targetIndexState;
        this.modeIndexState = modeIndexState;
        this.caseSensitiveState = caseSensitiveState;
        this.editorVisible = editorVisible;
        this.editorPatterns = editorPatterns;
        this.editorTargetIndex = editorTargetIndex;
        this.editorModeIndex = editorModeIndex;
        this.exclusions = exclusions;
        this.visibleRules = visibleRules;
        this.onConfigChange = onConfigChange;
        this.globalVisible = globalVisible;
    }

    /** Adds this section's items to the list's item list. */
    @Override
    public Object invoke(Object itemsArg) {
        // The argument must be an ArrayList or the cast throws; items are appended after whatever
        // it already holds.
        ArrayList items = (ArrayList) itemsArg;
        // Both titles are built once per invoke and captured by the chip row and the add row, so
        // those two show the same strings.
        String rulesTitle = t.choose(NativeBridge.text(1458769507575471503L, -867535648967604581L),
                NativeBridge.text(586249166252920120L, -4051601069352074904L),
                NativeBridge.text(-6781894022900005924L, -8432788466078925840L));
        String exclusionsTitle = t.choose(NativeBridge.text(5944839671641828844L, 1699700918258115360L),
                NativeBridge.text(-2548058663342286843L, 7483462698607276229L),
                NativeBridge.text(6396335553689257000L, 3395266799408688671L));
        // Chip 0 is the rules title and chip 1 the exclusions title, by the list order; the
        // selected chip is read from showIndexState when the row composes.
        items.add((ComposableContent) (composer, changed) -> UiHelpers.chipRow(Arrays.asList(rulesTitle, exclusionsTitle),
                showIndexState.get(), NoopModifier.INSTANCE, null, 0.0f, 0.0f, 0.0f, 8.0f, index -> {
                    // The tapped index arrives as an Object and is narrowed through Number before
                    // it is stored.
                    showIndexState.set(((Number) index).intValue());
                    return Unit.INSTANCE;
                }, composer, 0));
        // The field shows filterState's current value and writes each edit back to it; the rule
        // list card gets the same holder.
        items.add((ComposableContent) (composer, changed) -> ClassLoaderProbe.TextField((String) filterState.getValue(),
                text -> {
                    filterState.setValue(text);
                    return Unit.INSTANCE;
                }, androidx.compose.foundation.layout.c.fillMaxWidth, 0L, 0L, 0.0f, null, 0L, 0L, true, false, null,
                new TextStyleDefaults(123), null, true, 0, 0, null, null, null, (Composer) composer, 384, 12585984,
                16637880));
        // A fresh RuleListContent is built on every composition of this item and invoked at once
        // with a zero mask.
        items.add((ComposableContent) (composer, changed) -> new RuleListContent(visibleRules, exclusions, t, filterState,
                rules, targetValues, modeValues, formVisible, editingIndexState, errorState, patternState,
                targetIndexState, modeIndexState, caseSensitiveState, onConfigChange, config, 0)
                .invoke(ColumnScope.INSTANCE, composer, 0));
        // The add row's title follows the exclusions flag, not the chip selection, and its
        // DeferredAction gets -1 as first argument, the value SaveClickListener also treats as no
        // rule being edited.
        items.add((ComposableContent) (composer, changed) -> ClassLoaderProbe.settingRow(
                exclusions ? exclusionsTitle : rulesTitle, null, null, null, null, null, null, null,
                new DeferredAction(-1, formVisible, errorState, patternState, caseSensitiveState, editingIndexState,
                        targetIndexState, modeIndexState, rules, targetValues, modeValues),
                false, (Composer) composer, 0, 3578));
        // The editor row and the global row below differ in their labels and in which visibility
        // holder the kind 15 ActionLambda receives.
        items.add((ComposableContent) (composer, changed) -> ClassLoaderProbe.settingRow(
                t.choose(NativeBridge.text(4715269518125850637L, -5793299589851114943L),
                        NativeBridge.text(-5063134207101180364L, -7547150108968439651L),
                        NativeBridge.text(5362763992216528448L, 1318871090777564063L)),
                null, t.choose(NativeBridge.text(-2323541867073725530L, -8484808994161747437L),
                        NativeBridge.text(3132691317720839819L, 1789508849332727422L),
                        NativeBridge.text(1813330574351451469L, 8647078283948426424L)),
                null, null, null, null, null, new ActionLambda(15, editorVisible), false, (Composer) composer, 0, 3578));
        items.add((ComposableContent) (composer, changed) -> ClassLoaderProbe.settingRow(
                t.choose(NativeBridge.text(1974428700597878475L, 2077335435574752955L),
                        NativeBridge.text(-5204713658778016235L, -4862827297165026111L),
                        NativeBridge.text(-6540438306090663700L, 2219669884763901742L)),
                null, null, null, null, null, null, null, new ActionLambda(15, globalVisible), false,
                (Composer) composer, 0, 3578));
        return Unit.INSTANCE;
    }
}

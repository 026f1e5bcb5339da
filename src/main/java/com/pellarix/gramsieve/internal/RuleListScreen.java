/*
 * Composes the single-rule form from state holders owned by the caller, so every recomposition
 * reads the current input back from them. The save button receives a RuleFormSubmitter built from
 * those same holders rather than from their current values, so it sees what the form holds when
 * the button is tapped. chipRowFor also draws the target and mode rows of RuleEditorContent.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.List;

/**
 * Body of the rule form sheet (add a rule, or edit the one at editingIndex): the pattern field,
 * the error of the last save when there is one, the target and mode choices, the case switch,
 * then the save button, which RuleFormSubmitter checks and turns into an updated config.
 */
public final class RuleListScreen implements BinaryFunction {
    public final LabelResolver t;
    public final List targetLabels;
    public final List modeLabels;
    public final MutableValue patternState;
    public final MutableValue errorState;
    public final MutableIntState targetIndexState;
    public final MutableIntState modeIndexState;
    public final MutableValue caseSensitiveState;
    public final ConfigConsumer onConfigChange;
    public final FilterConfig config;
    public final boolean exclusions;
    public final List modeValues;
    public final List rules;
    public final List targetValues;
    public final MutableIntState editingIndexState;
    public final MutableValue visible;

    public RuleListScreen(LabelResolver t, List targetLabels, List modeLabels, MutableValue patternState,
            MutableValue errorState, MutableIntState targetIndexState, MutableIntState modeIndexState,
            MutableValue caseSensitiveState, ConfigConsumer onConfigChange, FilterConfig config, boolean exclusions,
            List modeValues, List rules, List targetValues, MutableIntState editingIndexState, MutableValue visible) {
        this.t = t;
        this.targetLabels = targetLabels;
        this.modeLabels = modeLabels;
        this.patternState = patternState;
        this.errorState = errorState;
        this.targetIndexState = targetIndexState;
        this.modeIndexState = modeIndexState;
        this.caseSensitiveState = caseSensitiveState;
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.exclusions = exclusions;
        this.modeValues = modeValues;
        this.rules = rules;
        this.targetValues = targetValues;
        this.editingIndexState = editingIndexState;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Each edit replaces patternState, and the field shows whatever that holder currently has.
        ClassLoaderProbe.TextField((String) patternState.getValue(), text -> {
            patternState.setValue(text);
            return Unit.INSTANCE;
        }, androidx.compose.foundation.layout.c.fillMaxWidth, 0L, 0L, 0.0f, null, 0L, 0L, true, false, null,
                new TextStyleDefaults(123), null, true, 0, 0, null, null, null, composer, 384, 12585984, 16637880);
        // A null or empty error shows nothing; any other text is shown under the field.
        String error = (String) errorState.getValue();
        // The group key differs between the error case (1) and the no-error case (0), so the
        // composer keeps the two layouts as separate groups. The endGroup call below must close
        // this group on both paths, or the composer's groups go out of balance.
        composer.startReplaceGroup(error == null || error.isEmpty() ? 0 : 1);
        if (error != null && !error.isEmpty()) {
            ContextUtil.text(error, null, 0L, 0L, null, null, 0L, null, 0L, 1, true, Integer.MAX_VALUE, 1, null, null,
                    composer, 0, 0, 0);
        }
        composer.endGroup(false);
        chipRowFor(targetLabels, targetIndexState, composer);
        chipRowFor(modeLabels, modeIndexState, composer);
        // Any value other than Boolean.TRUE, null included, shows the switch as off.
        ToggleSwitch.switchToggle(Boolean.TRUE.equals(caseSensitiveState.getValue()), checked -> {
            caseSensitiveState.setValue(checked);
            return Unit.INSTANCE;
        }, null, null, true, composer, 0, 0);
        String saveLabel = t.choose(NativeBridge.text(-2081382149565630903L, -857823367063537010L),
                NativeBridge.text(-7675153962843988218L, -351370844139239943L),
                NativeBridge.text(-205641681622250910L, -8563072863008844364L));
        // A new RuleFormSubmitter is built on each composition from the holders and the config
        // this screen captured.
        Checks.Button(saveLabel, new RuleFormSubmitter(t, modeValues, rules, targetValues, config, exclusions,
                onConfigChange, visible, patternState, errorState, modeIndexState, editingIndexState, targetIndexState,
                caseSensitiveState), ModifierFactory.create(), false, null, 0.0f, 0.0f, 0.0f, null, composer, 0, 504);
        return Unit.INSTANCE;
    }

    /** A chip per label with the one at state's index selected; tapping a chip moves state to it. */
    static void chipRowFor(List labels, MutableIntState state, Composer composer) {
        // The tapped index arrives as an Object and its int value is stored as it is, with no
        // range check.
        UiHelpers.chipRow(labels, state.get(), NoopModifier.INSTANCE, null, 0.0f, 0.0f, 0.0f, 8.0f, index -> {
            state.set(((Number) index).intValue());
            return Unit.INSTANCE;
        }, composer, 0);
    }
}

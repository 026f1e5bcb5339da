/*
 * Handles submission of a rule form whose inputs live in shared mutable states. invoke validates
 * the trimmed pattern and reports problems through errorState. Otherwise it fills a rule entry
 * from the selected mode, target and case flag, places it in a new FilterConfig via
 * RuleEditor.withRuleAt, hands that config to onConfigReady and sets resultState to false. The
 * mode and target index states must point inside ruleModes and ruleTargets, or get throws.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class RuleFormSubmitter implements ActionProvider {
    public final LabelResolver validator;
    public final List ruleModes;
    public final List existingRules;
    public final List ruleTargets;
    public final FilterConfig config;
    public final boolean enabledByDefault;
    public final ConfigConsumer onConfigReady;
    public final MutableValue resultState;
    public final MutableValue patternState;
    public final MutableValue errorState;
    public final MutableIntState modeIndex;
    public final MutableIntState ruleIndex;
    public final MutableIntState targetIndex;
    public final MutableValue caseSensitiveState;

    public RuleFormSubmitter(LabelResolver validator, List ruleModes, List existingRules, List ruleTargets, FilterConfig config, boolean enabledByDefault, ConfigConsumer onConfigReady, MutableValue resultState, MutableValue patternState, MutableValue errorState, MutableIntState modeIndex, MutableIntState ruleIndex, MutableIntState targetIndex, MutableValue caseSensitiveState) {
        super();
        this.validator = validator;
        this.ruleModes = ruleModes;
        this.existingRules = existingRules;
        this.ruleTargets = ruleTargets;
        this.config = config;
        this.enabledByDefault = enabledByDefault;
        this.onConfigReady = onConfigReady;
        this.resultState = resultState;
        this.patternState = patternState;
        this.errorState = errorState;
        this.modeIndex = modeIndex;
        this.ruleIndex = ruleIndex;
        this.targetIndex = targetIndex;
        this.caseSensitiveState = caseSensitiveState;
    }

    // Validates the entered pattern, then stores the edited or a new rule in an updated config.
    @Override
    public final Object invoke() {
        List existingRules2;
        FilterConfig updated;
        String string = StringTrimmer.trim(((String) this.patternState.getValue())).toString();
        // An empty pattern after trimming stores the message chosen by validator.choose among
        // three texts, and nothing is saved.
        if (string.length() == 0) {
            this.errorState.setValue(this.validator.choose(NativeBridge.text(-2917452804787143328L, 436351100693281537L), NativeBridge.text(8253921002541961096L, -9055979824455499793L), NativeBridge.text(-8253716508591815121L, 7229026437848849818L)));
        } else {
            FilterConfig.RuleEntry ruleEntry;
            String description;
            int mode = this.modeIndex.getValue();
            FilterConfig.RuleMode ruleMode = (FilterConfig.RuleMode) this.ruleModes.get(mode);
            // Only REGEX rules are compiled, with no flags, to check their syntax; the compiled
            // Pattern is not kept.
            if (ruleMode == FilterConfig.RuleMode.REGEX) {
                try {
                    Pattern.compile(string);
                } catch (final PatternSyntaxException e) {
                    description = e.getDescription();
                    // A syntax error stores the exception's description, or a fixed fallback text
                    // when that is null, and returns before any rule is built.
                    this.errorState.setValue(description == null ? NativeBridge.text(1752504893569984188L, -7279915167897442776L) : description);
                    return Unit.INSTANCE;
                }
            }
            int index = this.ruleIndex.getValue();
            // An index within existingRules edits the object returned by copy() rather than the
            // list element itself; a negative or too large index builds a new entry whose id is a
            // random UUID.
            if (index >= 0 && this.ruleIndex.getValue() < (existingRules2 = this.existingRules).size()) {
                ruleEntry = ((FilterConfig.RuleEntry) existingRules2.get(this.ruleIndex.getValue())).copy();
            } else {
                ruleEntry = new FilterConfig.RuleEntry();
                ruleEntry.id = UUID.randomUUID().toString();
            }
            ruleEntry.pattern = string;
            int targetIndex = this.targetIndex.getValue();
            ruleEntry.target = (FilterConfig.RuleTarget) this.ruleTargets.get(targetIndex);
            ruleEntry.mode = ruleMode;
            ruleEntry.caseSensitive = (Boolean) this.caseSensitiveState.getValue();
            int currentIndex = this.ruleIndex.getValue();
            FilterConfig filterConfig = this.config;
            boolean booleanValue = this.enabledByDefault;
            // The position passed is ruleIndex when it is non-negative, otherwise the list size;
            // for example, with three existing rules and ruleIndex -1 the entry is passed with
            // index 3. enabledByDefault and 0L are passed through unchanged.
            if (currentIndex >= 0) {
                updated = RuleEditor.withRuleAt(filterConfig, 0L, booleanValue, this.ruleIndex.getValue(), ruleEntry);
            } else {
                List rules = this.existingRules;
                updated = RuleEditor.withRuleAt(filterConfig, 0L, booleanValue, rules.size(), ruleEntry);
            }
            this.onConfigReady.invoke(updated);
            // resultState becomes false only after onConfigReady has received the updated config,
            // and never on the error paths.
            this.resultState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

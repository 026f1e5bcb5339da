/*
 * Composable content for a settings card that summarizes the enhancement options of a
 * FilterConfig. It draws a row for the outgoing prefix and suffix, a row for download and upload
 * parallelism, and an entry count with a toggle that expands to one switch row per entry. index 0
 * draws the card and passes a copy of this object with index 1 as the card's body; any other index
 * draws that body. Three MutableValue holders are captured by remembered click actions, and
 * onSelect receives switch changes for individual entries.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.Iterator;
import java.util.List;

public final class ComposeContentSetup implements ComposeSlot {
    /**
     * 0 renders the outer card; any other value renders its contents.
     */
    public final int index;
    public final ConfigConsumer onSelect;
    public final MutableValue resetFeedback;
    /**
     * choose returns one of three texts; actionLabel and kindLabel name each entry and its
     * category.
     */
    public final LabelResolver resolver;
    public final MutableValue canReset;
    public final MutableValue summaryExpanded;
    public final FilterConfig config;
    /**
     * Elements are cast to FeatureSettings.EnhancementType when the expanded list is drawn.
     */
    public final List entries;

    public ComposeContentSetup(LabelResolver sessionState, FilterConfig filterConfig, List list, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, ConfigConsumer configConsumer, int i) {
        this.index = i;
        this.resolver = sessionState;
        this.config = filterConfig;
        this.entries = list;
        this.resetFeedback = mutableValue;
        this.canReset = mutableValue2;
        this.summaryExpanded = mutableValue3;
        this.onSelect = configConsumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                NativeBridge.text(-8970865940192937624L, -9004378634086185722L);
                columnScope.getClass();
                NativeBridge.text(-7851753678029971610L, -3964082459902247126L);
                // When changed has bit 4 set and bit 0 clear, the composer may skip this group and
                // keep its previous output; otherwise the card is drawn.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The card's body is a composable lambda under a fixed key, built from a copy
                    // of this object with index 1, so the body sees the same config, entries,
                    // holders and callback.
                    Composables.card(androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.layout.c.fillMaxWidth,
                            12.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, 0.0f, null,
                            ComposableLambdas.create(200662575, new ComposeContentSetup(this.resolver, this.config, this.entries, this.resetFeedback, this.canReset, this.summaryExpanded, this.onSelect, 1), composer),
                            composer, 24582, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope composeScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                NativeBridge.text(-5332198670917677842L, -6634239404389848415L);
                composeScope.getClass();
                NativeBridge.text(4601589454014123229L, -1963644617736588597L);
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Every title and summary here comes from resolver.choose over three
                    // alternative texts.
                    String affixTitle = this.resolver.choose(NativeBridge.text(-997360483949897722L, 7780578267275650691L), NativeBridge.text(262914166616792568L, -8949424276625305094L), NativeBridge.text(-4085635369871324560L, 449233866527661310L));
                    String outgoingPrefix = this.config.enhancements.outgoingPrefix;
                    // The fallback text is shown only when neither a prefix nor a suffix is set.
                    boolean noAffix = false;
                    if (outgoingPrefix == null || outgoingPrefix.length() == 0) {
                        String outgoingSuffix = this.config.enhancements.outgoingSuffix;
                        noAffix = outgoingSuffix == null || outgoingSuffix.length() == 0;
                    }
                    String affixSummary;
                    if (noAffix) {
                        affixSummary = this.resolver.choose(NativeBridge.text(-2730304065716547359L, 6290983204878502022L), NativeBridge.text(-3341882864309142836L, 1046155634325481624L), NativeBridge.text(-1454071286196102115L, 2733302110435676548L));
                    } else {
                        // When at least one affix is set, a missing side shows as empty, so a
                        // prefix with no suffix gives the prefix followed by the separator text.
                        affixSummary = (outgoingPrefix == null ? "" : outgoingPrefix)
                                + NativeBridge.text(-3433782021043124717L, 2361201793176906128L)
                                + (this.config.enhancements.outgoingSuffix == null ? "" : this.config.enhancements.outgoingSuffix);
                    }
                    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
                    // The slot is empty when rememberedValue returns the SpacingDefaults.Default
                    // sentinel, so the click action is created once and stored for later
                    // recompositions.
                    Object affixAction = composer.rememberedValue();
                    Stopwatch stopwatch = SpacingDefaults.Default;
                    if (affixAction == stopwatch) {
                        affixAction = new ActionLambda(15, this.resetFeedback);
                        composer.updateRememberedValue(affixAction);
                    }
                    // Clicking this row runs ActionLambda variant 15 bound to resetFeedback.
                    ClassLoaderProbe.settingRow(affixTitle, null, affixSummary, null, null, null, null, null, (ActionProvider) affixAction, false, composer, 805306368, 3578);
                    NoopModifier noopModifier = NoopModifier.INSTANCE;
                    Checks.divider(androidx.compose.foundation.layout.b.padding(noopModifier, 16.0f, 0.0f, 2), 0.0f, 0L, composer, 6, 6);
                    String parallelismTitle = this.resolver.choose(NativeBridge.text(5109461805818610836L, -3826812367091700408L), NativeBridge.text(-2529368513037139729L, -1268564067521864055L), NativeBridge.text(-1264661336657237671L, -6885351893842848567L));
                    // The summary joins both parallelism values; download 4 and upload 2 give the
                    // leading text, 4, the separator text, then 2.
                    String parallelismSummary = NativeBridge.text(-4372882452339217188L, 7164756303231406437L)
                            + this.config.enhancements.downloadParallelism
                            + NativeBridge.text(-4004896995117568501L, -8194582461140956622L)
                            + this.config.enhancements.uploadParallelism;
                    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
                    Object parallelismAction = composer.rememberedValue();
                    if (parallelismAction == stopwatch) {
                        // Clicking the parallelism row runs ActionLambda variant 16 bound to
                        // canReset.
                        parallelismAction = new ActionLambda(16, this.canReset);
                        composer.updateRememberedValue(parallelismAction);
                    }
                    ClassLoaderProbe.settingRow(parallelismTitle, null, parallelismSummary, null, null, null, null, null, (ActionProvider) parallelismAction, false, composer, 805306368, 3578);
                    Checks.divider(androidx.compose.foundation.layout.b.padding(noopModifier, 16.0f, 0.0f, 2), 0.0f, 0L, composer, 6, 6);
                    String entriesTitle = this.resolver.choose(NativeBridge.text(-5410104409660132884L, -132330851486587148L), NativeBridge.text(-8889108595150882024L, -503603173520302042L), NativeBridge.text(3978912953967276074L, 8934307447586403236L));
                    StringBuilder sb = new StringBuilder();
                    sb.append(NativeBridge.text(-3848886928745397546L, -3182386930640739762L));
                    List list = this.entries;
                    sb.append(list.size());
                    // Each of the three candidate summaries contains the entry count; the first
                    // reuses sb, which already holds a leading text and the count.
                    String entriesSummary = this.resolver.choose(StringUtil.appendNativeText(-8001137038936327711L, -7567115271695204722L, sb), StringUtil.appendNativeText(-716274845654789641L, -8627367458951581296L, new StringBuilder().append(list.size())), StringUtil.appendNativeText(6179266702686619692L, -9038985302479533397L, new StringBuilder().append(list.size())));
                    String toggleText;
                    String toggleText2;
                    long textKey;
                    long textKey2;
                    // summaryExpanded selects which pair of texts and which key pair form the
                    // toggle label, so the label follows whether the entries are shown.
                    if (((Boolean) this.summaryExpanded.getValue()).booleanValue()) {
                        toggleText = NativeBridge.text(5343390668309164280L, 9159622933865222414L);
                        toggleText2 = NativeBridge.text(4920315184708381888L, 3548404589882714925L);
                        textKey = 361030084140707291L;
                        textKey2 = -629706405840422711L;
                    } else {
                        toggleText = NativeBridge.text(4866363060875886420L, 8161388180009003637L);
                        toggleText2 = NativeBridge.text(-7600875738240509404L, -1815799040789400987L);
                        textKey = 6822756338552311264L;
                        textKey2 = -113172725391673043L;
                    }
                    String toggleLabel = this.resolver.choose(toggleText, toggleText2, NativeBridge.text(textKey, textKey2));
                    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
                    Object toggleAction = composer.rememberedValue();
                    if (toggleAction == stopwatch) {
                        // ActionLambda variant 17 is bound to summaryExpanded, which this body
                        // also reads, so toggling it changes both the label and the list below.
                        toggleAction = new ActionLambda(17, this.summaryExpanded);
                        composer.updateRememberedValue(toggleAction);
                    }
                    ActionProvider actionProvider = (ActionProvider) toggleAction;
                    ClassLoaderProbe.settingRow(entriesTitle, null, entriesSummary, null, toggleLabel, null, null, null, actionProvider, false, composer, 805306368, 3546);
                    // Each branch starts a replace group with its own key, so the expanded list
                    // and the collapsed state are separate groups; endGroup closes whichever one
                    // was started.
                    if (((Boolean) this.summaryExpanded.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-653811717);
                        NativeBridge.text(4964321193352728617L, -2859728478667600431L);
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            FeatureSettings.EnhancementType enhancementType = (FeatureSettings.EnhancementType) it.next();
                            // A divider precedes every entry row, including the first, separating
                            // it from the toggle row.
                            Checks.divider(androidx.compose.foundation.layout.b.padding(noopModifier, 16.0f, 0.0f, 2), 0.0f, 0L, composer, 6, 6);
                            String actionLabel = this.resolver.actionLabel(enhancementType);
                            FeatureSettings.FeatureCategory featureCategory = enhancementType.category;
                            NativeBridge.text(1268702068760680011L, -6101603927615507561L);
                            featureCategory.getClass();
                            String kindLabel = this.resolver.kindLabel(featureCategory);
                            boolean enabled = this.config.enhancements.isEnabled(enhancementType);
                            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
                            // The handler captures both onSelect and the entry, so it is rebuilt
                            // when either changes; the non-short-circuit | makes both changed
                            // checks run, so the composer's slot reads stay in the same order on
                            // every pass.
                            boolean inputsChanged = composer.changed(this.onSelect) | composer.changedInt(enhancementType.ordinal());
                            Object toggleHandler = composer.rememberedValue();
                            if (inputsChanged || toggleHandler == stopwatch) {
                                toggleHandler = new ToggleEventMapper(this.onSelect, enhancementType, 1);
                                composer.updateRememberedValue(toggleHandler);
                            }
                            // Each switch shows isEnabled for its entry and reports changes
                            // through the remembered handler.
                            ObjectIds.switchRow(enabled, (ConfigConsumer) toggleHandler, actionLabel, null, kindLabel, null, null, null, null, null, false, composer, 0, 0, 16360);
                        }
                    } else {
                        composer.startReplaceGroup(-688732845);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

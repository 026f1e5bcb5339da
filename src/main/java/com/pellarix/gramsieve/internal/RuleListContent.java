/*
 * Draws a list of filter rules as composable UI at one of two levels, chosen by wrapper. Level 0
 * lays out a card and hands it a copy of this object at level 1 as its content. Level 1 shows a
 * title and hint when the rule list is empty, and otherwise emits one clickable row per rule. Each
 * row holds a column with the pattern and a details line, then a toggle switch, with a divider
 * before the next row. Click and toggle callbacks are kept in the composer's remembered slots and
 * rebuilt only when their inputs change.
 */
package com.pellarix.gramsieve.internal;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the caller's state. invoke routes a (ColumnScope, Composer, Integer) call to one of two
 * bodies by wrapper and returns Unit.INSTANCE from both.
 */
public final class RuleListContent implements ComposeSlot {
    /**
     * Each element is a ContextSnapshot pairing a rule index (wrapper, a Number) with its
     * FilterConfig.RuleEntry (readRange).
     */
    public final ArrayList rules;
    public final boolean isBlacklist;
    public final LabelResolver labels;
    /**
     * Read as a String when the list is empty; whether it is blank decides which title is chosen.
     */
    public final MutableValue enabledCount;
    /**
     * These three lists are checked for change and passed into each row's DeferredAction.
     */
    public final List mode;
    public final List owner;
    public final List selectionList;
    /**
     * These states are not read here; they are passed unchanged into each row's DeferredAction.
     */
    public final MutableValue key;
    public final MutableIntState primaryState;
    public final MutableValue closeDialog;
    public final MutableValue deleteRuleByLabel;
    public final MutableIntState secondaryState;
    public final MutableIntState yValue;
    public final MutableValue getX;
    /**
     * item and config, together with isBlacklist, go into each row's RuleItemCallback for the
     * toggle.
     */
    public final ComposeFunction item;
    public final FilterConfig config;
    // 0 renders the card around the list, anything else renders the rule rows
    public final int wrapper;

    /**
     * Stores each argument by reference with no checks. The lists and states are therefore shared
     * with the caller and with the level-1 copy made in cardContent.
     */
    public RuleListContent(ArrayList rules, boolean isBlacklist, LabelResolver labels, MutableValue enabledCount, List mode, List owner, List selectionList, MutableValue key, MutableIntState primaryState, MutableValue closeDialog, MutableValue deleteRuleByLabel, MutableIntState secondaryState, MutableIntState yValue, MutableValue getX, ComposeFunction item, FilterConfig config, int wrapper) {
        this.wrapper = wrapper;
        this.rules = rules;
        this.isBlacklist = isBlacklist;
        this.labels = labels;
        this.enabledCount = enabledCount;
        this.mode = mode;
        this.owner = owner;
        this.selectionList = selectionList;
        this.key = key;
        this.primaryState = primaryState;
        this.closeDialog = closeDialog;
        this.deleteRuleByLabel = deleteRuleByLabel;
        this.secondaryState = secondaryState;
        this.yValue = yValue;
        this.getX = getX;
        this.item = item;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any wrapper other than 0, not just 1, goes to ruleRows. The third argument is unboxed to
        // int, so a null Integer throws NullPointerException.
        switch (this.wrapper) {
            case 0:
                cardContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
                return Unit.INSTANCE;
            default:
                ruleRows((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a card whose content is a new RuleListContent with the same sixteen fields and
     * wrapper 1. That content is wrapped by ComposableLambdas.remember under a fixed key, so the
     * card's own call lands in ruleRows.
     */
    private void cardContent(ColumnScope surface, Composer composer, int changed) {
        NativeBridge.text(-8970865940192937624L, -9004378634086185722L);
        // Dereferences the scope so that a null one fails at once with NullPointerException.
        surface.getClass();
        NativeBridge.text(-2893813707116922895L, -4998134423892701349L);
        // The body runs only if composer.shouldExecute accepts the low bit of changed and the test
        // that bits 0x11 are not exactly 16; for example, changed = 16 passes false as the second
        // argument. Otherwise skipToGroupEnd skips the rest of this group.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Composables.card(androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.layout.c.fillMaxWidth,
                    12.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 12.0F, 7), 0L, 0.0F, null,
                    ComposableLambdas.remember(2003729019,
                    new RuleListContent(this.rules, this.isBlacklist, this.labels, this.enabledCount, this.mode, this.owner, this.selectionList, this.key, this.primaryState, this.closeDialog, this.deleteRuleByLabel, this.secondaryState,
                    this.yValue, this.getX, this.item, this.config, 1), composer), composer, 24582, 14);
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Emits either the empty-state column or the rows. Each branch has its own replaceable group
     * with a distinct key, so switching between an empty and a non-empty list does not read the
     * other branch's slots.
     */
    private void ruleRows(ColumnScope scope, Composer composer, int changed) {
        HorizontalAlign horizontalStart = Alignments.horizontalStart;
        NativeBridge.text(-5332198670917677842L, -6634239404389848415L);
        scope.getClass();
        NativeBridge.text(-3872016397973444037L, 2497322274506028911L);
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ArrayList rules = this.rules;
            boolean empty = rules.isEmpty();
            // Base modifier chain used for the empty-state padding, spacers and divider.
            NoopModifier baseModifier = NoopModifier.INSTANCE;
            boolean isBlacklist = this.isBlacklist;
            LabelResolver labels = this.labels;
            if (empty) {
                composer.startReplaceableGroup(1635824237);
                NativeBridge.text(1143417452646750592L, 9172236502654696747L);
                UiModifier paddedModifier = androidx.compose.foundation.layout.b.padding(baseModifier, 18.0F, 26.0F);
                NativeBridge.text(-3126484456842179015L, -7993961059057117183L);
                ColumnPolicy columnPolicy = ColumnLayouts.policy(horizontalStart, composer, 0);
                NativeBridge.text(869014270353225555L, -8644193571261150681L);
                // Every layout node here follows the same sequence. Read the compound key hash,
                // current locals and materialized modifier, then start a reusable node. Create the
                // node only while inserting, otherwise reuse the existing one. Finally push
                // policy, locals, key hash and modifier into it.
                int keyHash = composer.compoundKeyHash;
                PropertyOwner localMap = composer.currentLocalMap();
                UiModifier materialized = SharedHelpers.materialize(composer, paddedModifier);
                ComposeNodes.INSTANCE.getClass();
                NodeFactory factory = NodeSetters.CONSTRUCTOR;
                NativeBridge.text(8049360360208667191L, -745514699311007726L);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                LayoutCalls.updateNode(composer, NodeSetters.SET_POLICY, columnPolicy);
                LayoutCalls.updateNode(composer, NodeSetters.SET_LOCALS, localMap);
                NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                // The key hash is applied only on insert or when the remembered value differs from
                // it, so an unchanged node skips that update.
                if (composer.inserting || !CompareUtil.objectsEqual(composer.rememberedValue(), keyHash)) {
                    NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                LayoutCalls.updateNode(composer, NodeSetters.SET_MODIFIER, materialized);
                NativeBridge.text(6011025990183615122L, 2803417530889420823L);
                NativeBridge.text(-8404313750444789875L, 742084418477211081L);
                // a blank query means the list itself is empty, otherwise nothing matched the query
                String title = kotlin.text.StringsKt.isBlank((String) enabledCount.getValue())
                        ? isBlacklist
                        ? labels.choose(NativeBridge.text(-3640917214285240840L, 5115832198757549910L),
                        NativeBridge.text(-4444420856861473867L, -859810941185342939L),
                        NativeBridge.text(2368434341695635711L, -3868515457894908151L))
                        : labels.choose(NativeBridge.text(-6569341703060122729L, -6929877397225163007L),
                        NativeBridge.text(-3610205853181328897L, -882314095192395820L),
                        NativeBridge.text(-4948927962392867132L, 9023030084369524783L))
                        : labels.choose(NativeBridge.text(5338758736224627068L, -6060270254415093735L),
                        NativeBridge.text(8583349003168764900L, 2531775840703898251L),
                        NativeBridge.text(6754902476979346127L, -3806049108982648703L));
                // The title uses size 15.5 through ClassLoaderProbe.toSp, semi-bold weight and the
                // primary colour from ThemeLocals.colors. The hint below uses 12.5 and the
                // secondary colour.
                long titleSize = ClassLoaderProbe.toSp(15.5);
                FontWeights titleWeight = FontWeights.SEMI_BOLD;
                LocalKey colorsKey = ThemeLocals.colors;
                ContextUtil.text(title, null, ((ThemeColors) composer.consume(colorsKey)).getPrimaryColor(), titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 199680, 0, 131026);
                ClassLoaderProbe.spacer(composer, androidx.compose.foundation.layout.c.height(baseModifier, 4.0F));
                // labels.choose picks one of three text variants, here for the hint.
                String hint = labels.choose(NativeBridge.text(3020750006226578098L, 2551525558620410339L),
                        NativeBridge.text(2961256027830044400L, -7167120165227388567L),
                        NativeBridge.text(-7627676988180006469L, 3810670068122847866L));
                long hintSize = ClassLoaderProbe.toSp(12.5);
                ContextUtil.text(hint, null, ((ThemeColors) composer.consume(colorsKey)).getSecondaryColor(), hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
                // endReplaceableGroup(true) closes the column node opened with startReusableNode,
                // and (false) closes group 1635824237. Every later end call follows the same
                // pairing.
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(false);
            } else {
                // One group wraps all rows. Each row's node and divider groups are balanced inside
                // the loop before the next row starts, and this group is closed after the loop.
                composer.startReplaceableGroup(1637511722);
                NativeBridge.text(7284579634048908282L, -5123221758705658274L);
                // size is read once. position walks the list while index counts rows; both advance
                // together, and index drives the divider test.
                int size = rules.size();
                int index = 0;
                int position = 0;
                while (position < size) {
                    Object element = rules.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // Catches the row counter wrapping negative past Integer.MAX_VALUE. The throw
                    // null after Checks.throwIndexOverflow raises NullPointerException if that
                    // call ever returns.
                    if (index < 0) {
                        Checks.throwIndexOverflow();
                        throw null;
                    }
                    ContextSnapshot pair = (ContextSnapshot) element;
                    // ruleIndex is read from the element rather than the loop counter and is
                    // handed to both row callbacks. A wrapper that is not a Number, or a readRange
                    // that is not a RuleEntry, fails with ClassCastException.
                    int ruleIndex = ((Number) pair.wrapper).intValue();
                    FilterConfig.RuleEntry entry = (FilterConfig.RuleEntry) pair.readRange;
                    FillElement fill = androidx.compose.foundation.layout.c.fillMaxWidth;
                    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
                    List modeList = this.mode;
                    List ownerList = this.owner;
                    List selectionList = this.selectionList;
                    // Uses bitwise | rather than || so that every changed call runs on each pass.
                    // Each call records its argument in the composer's slots, so skipping one
                    // would shift the slots read after it.
                    boolean invalid = composer.changed(modeList) | composer.changed(ownerList) | composer.changed(selectionList) | composer.changedInt(ruleIndex);
                    Object clickAction = composer.rememberedValue();
                    Stopwatch emptyMarker = SpacingDefaults.Default;
                    // A new DeferredAction is built when any input changed or the slot still holds
                    // the SpacingDefaults.Default marker for nothing remembered yet. Otherwise the
                    // stored action is reused across recompositions.
                    if (invalid || clickAction == emptyMarker) {
                        clickAction = new DeferredAction(ruleIndex, key, closeDialog, deleteRuleByLabel, getX, primaryState, secondaryState, yValue, modeList, ownerList, selectionList);
                        composer.updateRememberedValue(clickAction);
                    }
                    // The remembered action's invoke becomes the click handler for the whole row.
                    UiModifier rowModifier = androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.a.clickable(fill,
                            false, null, ((ActionProvider) clickAction)::invoke, 7), 16.0F, 12.0F);
                    VerticalAlign verticalCenter = Alignments.verticalCenter;
                    NativeBridge.text(6213106634810357471L, -1805597695393362521L);
                    // The row measure policy is built with Composables.startArrangement and
                    // ContextKeys.rowAlignment.
                    RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(Composables.startArrangement, ContextKeys.rowAlignment, composer, 48);
                    NativeBridge.text(869014270353225555L, -8644193571261150681L);
                    int rowKeyHash = composer.compoundKeyHash;
                    PropertyOwner rowLocalMap = composer.currentLocalMap();
                    UiModifier rowMaterialized = SharedHelpers.materialize(composer, rowModifier);
                    ComposeNodes.INSTANCE.getClass();
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    NativeBridge.text(8049360360208667191L, -745514699311007726L);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // These setters are kept in locals and reused for the inner column node.
                    NodeSetter setMeasurePolicy = NodeSetters.SET_POLICY;
                    LayoutCalls.updateNode(composer, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    LayoutCalls.updateNode(composer, setLocals, rowLocalMap);
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    if (composer.inserting || !CompareUtil.objectsEqual(composer.rememberedValue(), rowKeyHash)) {
                        NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    LayoutCalls.updateNode(composer, setModifier, rowMaterialized);
                    NativeBridge.text(-2493423546544895064L, -735104885856712839L);
                    NativeBridge.text(3277268564030837436L, 4445017839843824593L);
                    // The inner column gets weight 1 with fill true, so it takes the row width
                    // left over beside the spacer and the switch.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    NativeBridge.text(-3126484456842179015L, -7993961059057117183L);
                    ColumnPolicy columnPolicy = ColumnLayouts.policy(horizontalStart, composer, 0);
                    NativeBridge.text(869014270353225555L, -8644193571261150681L);
                    int columnKeyHash = composer.compoundKeyHash;
                    PropertyOwner columnLocalMap = composer.currentLocalMap();
                    UiModifier columnMaterialized = SharedHelpers.materialize(composer, weight);
                    NativeBridge.text(8049360360208667191L, -745514699311007726L);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    LayoutCalls.updateNode(composer, setMeasurePolicy, columnPolicy);
                    LayoutCalls.updateNode(composer, setLocals, columnLocalMap);
                    if (composer.inserting || !CompareUtil.objectsEqual(composer.rememberedValue(), columnKeyHash)) {
                        NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    LayoutCalls.updateNode(composer, setModifier, columnMaterialized);
                    NativeBridge.text(6011025990183615122L, 2803417530889420823L);
                    NativeBridge.text(2349528827677199800L, 1602019263199548166L);
                    // getClass makes a null pattern fail with NullPointerException before it is
                    // drawn.
                    String pattern = entry.pattern;
                    NativeBridge.text(-3065696207186052776L, 7570519198320178861L);
                    pattern.getClass();
                    long patternSize = ClassLoaderProbe.toSp(15.5);
                    FontWeights patternWeight = FontWeights.SEMI_BOLD;
                    long patternColor;
                    // Enabled rules draw the pattern in the primary colour and disabled ones in
                    // the secondary colour. Each branch has its own group key, so its consume call
                    // keeps a stable slot.
                    if (entry.enabled) {
                        composer.startReplaceableGroup(-2132576558);
                        NativeBridge.text(-6488561335327176924L, -7861720326593353515L);
                        patternColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).getPrimaryColor();
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-2132459068);
                        NativeBridge.text(-6013418767187209041L, -6919674682108397203L);
                        patternColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).getSecondaryColor();
                        composer.endReplaceableGroup(false);
                    }
                    ContextUtil.text(pattern, null, patternColor, patternSize, patternWeight, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer,
                            199680, 3120, 120786);
                    ClassLoaderProbe.spacer(composer, androidx.compose.foundation.layout.c.height(baseModifier, 3.0F));
                    // Builds the details line from the target label, a fixed separator, the mode
                    // label, and a suffix added only when caseSensitive is set. For example, a
                    // case-insensitive rule shows just the target, separator and mode.
                    StringBuilder builder = new StringBuilder();
                    FilterConfig.RuleTarget target = entry.target;
                    NativeBridge.text(-2596572276291633832L, 4601630070063366449L);
                    target.getClass();
                    builder.append(labels.targetLabel(target));
                    builder.append(NativeBridge.text(-3435415826017889593L, 7735533610693643893L));
                    FilterConfig.RuleMode ruleMode = entry.mode;
                    NativeBridge.text(355169298639709818L, -5812925071100268315L);
                    ruleMode.getClass();
                    builder.append(labels.modeLabel(ruleMode));
                    if (entry.caseSensitive) {
                        builder.append(labels.choose(NativeBridge.text(-8734687653152579808L, -844496889806295144L),
                                NativeBridge.text(4299552925842627472L, -2996218571515728423L),
                                NativeBridge.text(449551314131161269L, 8124495737714142439L)));
                    }
                    String details = builder.toString();
                    // The details line uses size 12 in the secondary colour.
                    long detailsSize = ClassLoaderProbe.toSpInt(12);
                    ContextUtil.text(details, null, ((ThemeColors) composer.consume(ThemeLocals.colors)).getSecondaryColor(), detailsSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 131058);
                    // Closes the inner column node; the spacer and switch that follow belong to
                    // the row.
                    composer.endReplaceableGroup(true);
                    ClassLoaderProbe.spacer(composer, androidx.compose.foundation.layout.c.width(baseModifier, 12.0F));
                    // The switch shows entry.enabled, and its change handler is the remembered
                    // RuleItemCallback.
                    boolean enabled = entry.enabled;
                    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
                    ComposeFunction item = this.item;
                    FilterConfig config = this.config;
                    // Follows the same slot rule as the click action, so every changed call runs;
                    // changedInstance checks item as an instance.
                    boolean toggleInvalid = composer.changed(entry) | composer.changedInstance(item) | composer.changed(config) | composer.changedBoolean(isBlacklist) | composer.changedInt(ruleIndex);
                    Object toggleAction = composer.rememberedValue();
                    if (toggleInvalid || toggleAction == emptyMarker) {
                        RuleItemCallback callback = new RuleItemCallback(entry, item, config, isBlacklist, ruleIndex);
                        composer.updateRememberedValue(callback);
                        toggleAction = callback;
                    }
                    ToggleSwitch.switchToggle(enabled, (ComposeFunction) toggleAction, null, null, false, composer, 0, 28);
                    // Closes the row node.
                    composer.endReplaceableGroup(true);
                    // divider between rows, none after the last one
                    if (index < rules.size() - 1) {
                        // With three rules, rows 0 and 1 open group 474336942 and draw a divider,
                        // while row 2 opens the empty group 461805192. Both branches share the
                        // single end call below, which keeps the group count balanced.
                        composer.startReplaceableGroup(474336942);
                        NativeBridge.text(5109289629780322718L, -4425801596291697188L);
                        Checks.divider(androidx.compose.foundation.layout.b.padding(baseModifier, 16.0F, 0.0F, 2), 0.0F, 0L, composer, 6,
                                6);
                    } else {
                        composer.startReplaceableGroup(461805192);
                    }
                    composer.endReplaceableGroup(false);
                    index = nextIndex;
                }
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}

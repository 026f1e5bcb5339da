/*
 * Renders two settings sections, enhancements and filter rules, from a FilterConfig, and copies
 * one rule into editing state. Each render method first compares its arguments with the previous
 * pass. If any differ, it fetches or creates its UI state in composer slots, builds a content
 * object for a vertical list, and adds sheet rows that each open and close through their own
 * boolean state. The methods read config but never assign to it themselves; new values go out
 * through the consumer callbacks handed in. After each pass a restart block is stored so the
 * composer can call the same method again with the same arguments.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no fields and has only static methods; all screen state lives in composer slots that those
 * methods read and fill.
 */
public abstract class FilterSettingsContent {
    /**
     * Draws the enhancements section. changed carries what the caller already knows about each
     * argument, three bits per argument above bit 0; the method fills in the slots the caller left
     * at zero, then either builds the body or skips it. shape, config and the three consumers must
     * be non-null.
     */
    public static final void renderEnhancementsSection(PaddingInsets shape, ColorTransformHolder colorTransform, LabelResolver t, FilterConfig config, boolean focusMode, ConfigConsumer onConfigChange, ConfigConsumer onRequestEditRule, ConfigConsumer onEnter, Composer composer, int changed) {
        int dirty;
        NativeBridge.text(-5369937935716234844L, 7982896411749432433L);
        // Calling getClass() on a null reference throws NullPointerException, so each required
        // argument fails here before any composition work; colorTransform and t get no such check.
        shape.getClass();
        NativeBridge.text(785059752836974344L, 5497896543244453432L);
        NativeBridge.text(7663985216785721312L, -92726242131415659L);
        NativeBridge.text(1498445025582079834L, 5077385096684718308L);
        config.getClass();
        NativeBridge.text(-6495863185601271317L, 1939758578995704714L);
        onConfigChange.getClass();
        NativeBridge.text(-6723635760828821582L, -8122117039906341852L);
        onRequestEditRule.getClass();
        NativeBridge.text(5372170370835018636L, 5532464773501772758L);
        onEnter.getClass();
        // This restart group must be closed by endRestartGroup below on both the execute path and
        // the skip path.
        composer.startRestartGroup(729196974);
        NativeBridge.text(-7771121725015405526L, -6395293572353673895L);
        // Record which parameters changed since the previous composition.
        if ((changed & 6) == 0) {
            // The slot for shape is bits 1–2 (mask 6). If the caller left it zero, 4 is stored
            // when the composer reports a change and 2 when not; a value already supplied by the
            // caller is kept as is.
            dirty = (composer.changed(shape) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each later argument takes the next 3-bit slot, shifted by 3: colorTransform at 48, t at
        // 384, config at 3072, focusMode at 24576 and so on. In each pair the higher value means
        // changed, e.g. 32 against 16.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(colorTransform) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(t) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(config) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(focusMode) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changedInstance(onConfigChange) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.changedInstance(onRequestEditRule) ? 1048576 : 524288;
        }
        // onEnter is the eighth argument, so its slot sits at bits 22–23; the mask 4793491 below
        // is bit 0 plus the "unchanged" bit of all eight slots.
        if ((12582912 & changed) == 0) {
            dirty |= composer.changedInstance(onEnter) ? 8388608 : 4194304;
        }
        // 4793490 is the value 2 placed in every slot (2 + 16 + 128 + … + 2·8^7). The comparison
        // is false only when bit 0 is clear and every slot reads exactly "unchanged"; a single
        // slot holding 4 makes it true.
        if (composer.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            // Each rememberedValue call returns the next stored slot in turn, and
            // SpacingDefaults.Default marks a slot that was never filled. The read, create and
            // store pattern repeats for every remembered value, so the order of these blocks must
            // stay fixed between passes or values would land in the wrong variable.
            Object valueStateSlot = composer.rememberedValue();
            Stopwatch empty = SpacingDefaults.Default;
            if (valueStateSlot == empty) {
                // All four boolean states start false. valueState2, valueState3 and valueState4
                // later drive the general, outgoing and parallelism sheet rows, while valueState
                // goes only into EnhancementsContent.
                Object created = ContextUtil.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(created);
                valueStateSlot = created;
            }
            MutableValue valueState = (MutableValue) valueStateSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object valueState2Slot = composer.rememberedValue();
            if (valueState2Slot == empty) {
                valueState2Slot = ContextUtil.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(valueState2Slot);
            }
            MutableValue valueState2 = (MutableValue) valueState2Slot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object valueState3Slot = composer.rememberedValue();
            if (valueState3Slot == empty) {
                valueState3Slot = ContextUtil.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(valueState3Slot);
            }
            MutableValue valueState3 = (MutableValue) valueState3Slot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object valueState4Slot = composer.rememberedValue();
            if (valueState4Slot == empty) {
                valueState4Slot = ContextUtil.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(valueState4Slot);
            }
            MutableValue valueState4 = (MutableValue) valueState4Slot;
            String outgoingPrefix = config.enhancements.outgoingPrefix;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            // The prefix state is rebuilt whenever the config's prefix changes, not only on the
            // first pass, so a new config value replaces any text being typed. A null prefix
            // becomes "", which keeps the state value non-null.
            boolean prefixChanged = composer.changed(outgoingPrefix);
            Object prefixSlot = composer.rememberedValue();
            if (prefixChanged || prefixSlot == empty) {
                String currentPrefix = config.enhancements.outgoingPrefix;
                prefixSlot = ContextUtil.stateOf(currentPrefix == null ? "" : currentPrefix);
                composer.updateRememberedValue(prefixSlot);
            }
            MutableValue valueState5 = (MutableValue) prefixSlot;
            String outgoingSuffix = config.enhancements.outgoingSuffix;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            // The suffix follows the same rule as the prefix: it is reseeded when the config value
            // changes, and null becomes "".
            boolean suffixChanged = composer.changed(outgoingSuffix);
            Object suffixSlot = composer.rememberedValue();
            if (suffixChanged || suffixSlot == empty) {
                String currentSuffix = config.enhancements.outgoingSuffix;
                suffixSlot = ContextUtil.stateOf(currentSuffix == null ? "" : currentSuffix);
                composer.updateRememberedValue(suffixSlot);
            }
            MutableValue valueState6 = (MutableValue) suffixSlot;
            int downloadParallelism = config.enhancements.downloadParallelism;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            // Parallelism counts are held as text for editing, e.g. a downloadParallelism of 4
            // becomes "4"; changedInt makes a new count in config replace that text.
            boolean downloadChanged = composer.changedInt(downloadParallelism);
            Object downloadSlot = composer.rememberedValue();
            if (downloadChanged || downloadSlot == empty) {
                downloadSlot = ContextUtil.stateOf(String.valueOf(config.enhancements.downloadParallelism));
                composer.updateRememberedValue(downloadSlot);
            }
            MutableValue valueState7 = (MutableValue) downloadSlot;
            int uploadParallelism = config.enhancements.uploadParallelism;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            // The upload count is seeded the same way, so download and upload text states can be
            // reseeded independently of each other.
            boolean uploadChanged = composer.changedInt(uploadParallelism);
            Object uploadSlot = composer.rememberedValue();
            if (uploadChanged || uploadSlot == empty) {
                uploadSlot = ContextUtil.stateOf(String.valueOf(config.enhancements.uploadParallelism));
                composer.updateRememberedValue(uploadSlot);
            }
            MutableValue valueState8 = (MutableValue) uploadSlot;
            // Stays 0, the first target entry, unless the lookup below finds the configured
            // language.
            int targetLanguageIndex = 0;
            // languageCodes and languageLabels both have four entries and are matched by position,
            // so the index found in one selects the label in the other. The ten target codes and
            // ten target labels below pair the same way, so an entry added to one list needs a
            // partner at the same position in the other.
            List languageCodes = Checks.listOf(new String[]{"", NativeBridge.text(4565227242456751983L, -5238590515792267089L), NativeBridge.text(5459478358174742497L, -5853814794070796087L), NativeBridge.text(-1034363560752483823L, 3397108821103934035L)});
            List languageLabels = Checks.listOf(new String[]{t.choose(NativeBridge.text(5157020401215175134L, -8504248879739015906L), NativeBridge.text(2278609525324408284L, -3890767329028070367L), NativeBridge.text(-8445524148407712161L, 9142099051703855258L)), NativeBridge.text(-8882353073218168075L, -3766376266003157258L), NativeBridge.text(6490079688978488331L, 3175379655889801661L), NativeBridge.text(-7742069063270172565L, 2187663262254445168L)});
            // indexOf returns -1 when the normalized tag is not listed, and that is clamped to 0,
            // the first entry.
            int appLanguageIndex = languageCodes.indexOf(FilterConfig.normalizeLanguageTag(config.appLanguageTag));
            if (appLanguageIndex < 0) {
                appLanguageIndex = 0;
            }
            List targetLanguageCodes = Checks.listOf(new String[]{"", NativeBridge.text(-5757220633063432790L, -7272248120119120260L), NativeBridge.text(440405221196293092L, 7508407252400994348L), NativeBridge.text(5459478358174742497L, -5853814794070796087L), NativeBridge.text(6800927456614995247L, -5824587669371835868L), NativeBridge.text(-855263804650502730L, -8866268208425149040L), NativeBridge.text(-1034363560752483823L, 3397108821103934035L), NativeBridge.text(-8719502574740275542L, -2048660214158315284L), NativeBridge.text(-7355635731835142393L, 339474398076502090L), NativeBridge.text(-6195272718636062399L, 5674203890757372928L)});
            List targetLanguageLabels = Checks.listOf(new String[]{t.choose(NativeBridge.text(3819574495857664375L, -2658555992086081910L), NativeBridge.text(5756297890467559371L, 2995663421166955219L), NativeBridge.text(-4886138725331128533L, 334927502802812403L)), NativeBridge.text(-8882353073218168075L, -3766376266003157258L), NativeBridge.text(5927965361632863699L, 3834078617413079137L), NativeBridge.text(6490079688978488331L, 3175379655889801661L), NativeBridge.text(5836738888310740518L, 1752462305150166160L), NativeBridge.text(6824215108522530498L, -2093900452528961094L), NativeBridge.text(-7742069063270172565L, 2187663262254445168L), NativeBridge.text(8315120613714884791L, 8756083017384326609L), NativeBridge.text(5570209234851006362L, 7491499236086743012L), NativeBridge.text(-5723138981695779010L, 4540505433467344674L)});
            String language = config.translation.language;
            // A null target language is looked up as "", which is the first target code, so null
            // and "" both select index 0; an unlisted code also leaves index 0.
            String languageKey = language != null ? language : "";
            int languageIndex = targetLanguageCodes.indexOf(languageKey);
            if (languageIndex >= 0) {
                targetLanguageIndex = languageIndex;
            }
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object categoriesSlot = composer.rememberedValue();
            if (categoriesSlot == empty) {
                // The category list is made once from the enum constants in declaration order and
                // is not rebuilt, since this slot is filled only while empty.
                categoriesSlot = kotlin.collections.ArraysKt.toList(FeatureSettings.FeatureCategory.values());
                composer.updateRememberedValue(categoriesSlot);
            }
            List categories = (List) categoriesSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object typesSlot = composer.rememberedValue();
            if (typesSlot == empty) {
                // Types are kept only if isAvailableInCurrentBuild is true and
                // isContentRestrictionAlias is false. Like the categories, this list is computed
                // once and reused on later passes.
                FeatureSettings.EnhancementType[] allTypes = FeatureSettings.EnhancementType.values();
                ArrayList<FeatureSettings.EnhancementType> availableTypes = new ArrayList<>();
                for (FeatureSettings.EnhancementType type : allTypes) {
                    if (type.isAvailableInCurrentBuild() && !type.isContentRestrictionAlias()) {
                        availableTypes.add(type);
                    }
                }
                composer.updateRememberedValue(availableTypes);
                typesSlot = availableTypes;
            }
            List enhancementTypes = (List) typesSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            // Types whose isVerifiedOnDevice is false are collected from the filtered list. This
            // is recomputed whenever composer.changed reports enhancementTypes as different.
            boolean typesChanged = composer.changed(enhancementTypes);
            Object verificationSlot = composer.rememberedValue();
            if (typesChanged || verificationSlot == empty) {
                ArrayList<FeatureSettings.EnhancementType> pendingTypes = new ArrayList<>();
                verificationSlot = pendingTypes;
                Iterator<FeatureSettings.EnhancementType> iterator = enhancementTypes.iterator();
                while (iterator.hasNext()) {
                    FeatureSettings.EnhancementType next = iterator.next();
                    if (!next.isVerifiedOnDevice()) {
                        pendingTypes.add(next);
                    }
                }
                composer.updateRememberedValue(verificationSlot);
            }
            List verificationTypes = (List) verificationSlot;
            // Inside the body, colorTransform is used only in this modifier chain.
            UiModifier listModifier = ConcurrencyUtils.limitConcurrency(androidx.compose.ui.input.nestedscroll.a.nestedScroll(androidx.compose.foundation.layout.c.fillMaxSize, colorTransform, null));
            // Top padding is shape's top plus 6 and bottom padding is shape's bottom plus 18, so a
            // top of 24 and a bottom of 48 give 30 and 66.
            ContentPadding contentPadding = androidx.compose.foundation.layout.b.paddingValues(shape.getTop() + 6.0f, shape.getBottom() + 18.0f);
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            // The single | evaluates every term, so each composer check runs on every pass in the
            // same order. Each dirty term tests a full 3-bit slot against its changed value: t's
            // slot 896 must equal 256, onRequestEditRule's 3670016 must equal 1048576, and
            // focusMode (57344), onConfigChange (458752) and onEnter (29360128) work the same way.
            // shape and colorTransform are not included, so a padding change alone keeps the old
            // content.
            boolean contentChanged = ((dirty & 896) == 256) | composer.changed(languageLabels) | composer.changedInt(appLanguageIndex) | ((3670016 & dirty) == 1048576) | ((57344 & dirty) == 16384) | ((458752 & dirty) == 131072) | composer.changedInstance(config) | ((29360128 & dirty) == 8388608) | composer.changed(targetLanguageLabels) | composer.changedInt(targetLanguageIndex) | composer.changedInstance(categories) | composer.changedInstance(enhancementTypes) | composer.changedInstance(verificationTypes);
            Object contentSlot = composer.rememberedValue();
            // Rebuild the list content only when one of its inputs changed.
            if (contentChanged || contentSlot == empty) {
                // EnhancementsContent receives the state objects themselves rather than their
                // current values, together with the config, callbacks and both language tables.
                contentSlot = new EnhancementsContent(categories, t, languageLabels, appLanguageIndex, onRequestEditRule, focusMode, onConfigChange, config, onEnter, languageCodes, valueState2, targetLanguageLabels, targetLanguageIndex, targetLanguageCodes, enhancementTypes, verificationTypes, valueState3, valueState4, valueState);
                composer.updateRememberedValue(contentSlot);
            }
            // The remembered content object is passed as the list's item builder; the cast throws
            // ClassCastException unless EnhancementsContent is a UnaryFunction.
            UiHelpers.verticalList(listModifier, null, contentPadding, null, null, null, false, null, (UnaryFunction) contentSlot, composer, 0, 506);
            String generalTitle = t.choose(NativeBridge.text(2136660149241703798L, 5410966111372311459L), NativeBridge.text(-5475400073841129728L, -5236772199255895663L), NativeBridge.text(5690158941546621789L, -3617826345343332049L));
            String generalSubtitle = t.choose(NativeBridge.text(-836604438749569407L, -1931210661919786316L), NativeBridge.text(423832747416987130L, 5835619650430714785L), NativeBridge.text(-6870066576958236140L, -6038293563391119463L));
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object actionSlot = composer.rememberedValue();
            if (actionSlot == empty) {
                // The action holder is created once and bound to valueState2, the same state that
                // drives this sheet row and is passed to FilterScreenContent.
                actionSlot = new ActionHolder(18, valueState2);
                composer.updateRememberedValue(actionSlot);
            }
            ActionProvider actionProvider = (ActionProvider) actionSlot;
            // FilterScreenContent is also used by the rules section; here it gets onEnter and a
            // last argument of 0, and there it gets onConfigChange and 1.
            ComposeLambda generalContent = ComposeLambdaFactory.rememberLambda(-784417363, new FilterScreenContent(t, config, onEnter, valueState2, 0), composer);
            MutableValue generalState = valueState2;
            ClassLoaderProbe.sheetRow(generalState, null, generalTitle, 0L, generalSubtitle, 0L, 0L, false, actionProvider, 0L, 0L, false, generalContent, composer, 100663302, 3818);
            String outgoingTitle = t.choose(NativeBridge.text(-997360483949897722L, 7780578267275650691L), NativeBridge.text(381174712175045073L, -1316624411110971278L), NativeBridge.text(-4782186675926713964L, -2769181881448437332L));
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object outgoingActionSlot = composer.rememberedValue();
            if (outgoingActionSlot == empty) {
                outgoingActionSlot = new ActionHolder(2, valueState3);
                composer.updateRememberedValue(outgoingActionSlot);
            }
            // The outgoing row edits the prefix and suffix through valueState5 and valueState6,
            // which were seeded from config above.
            ClassLoaderProbe.sheetRow(valueState3, null, outgoingTitle, 0L, null, 0L, 0L, false, (ActionProvider) outgoingActionSlot, 0L, 0L, false, ComposeLambdaFactory.rememberLambda(-652655836, new OutgoingFieldsContent(t, valueState5, valueState6, onEnter, valueState3), composer), composer, 100663302, 3834);
            String parallelismTitle = t.choose(NativeBridge.text(3869525575336360884L, -2440453474890408047L), NativeBridge.text(-4543440573348514260L, -7193756250137105694L), NativeBridge.text(-3411019363668552255L, 7304861653795683421L));
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object parallelismActionSlot = composer.rememberedValue();
            if (parallelismActionSlot == empty) {
                parallelismActionSlot = new ActionHolder(3, valueState4);
                composer.updateRememberedValue(parallelismActionSlot);
            }
            // valueState7 and valueState8 are used only here, where FilterSettingsScreen gets them
            // with config and onEnter.
            ClassLoaderProbe.sheetRow(valueState4, null, parallelismTitle, 0L, null, 0L, 0L, false, (ActionProvider) parallelismActionSlot, 0L, 0L, false, ComposeLambdaFactory.rememberLambda(602126181, new FilterSettingsScreen(t, valueState7, valueState8, config, onEnter, valueState4), composer), composer, 100663302, 3834);
        } else {
            // When nothing changed, the whole body, including every slot read, is skipped to the
            // group end, so the stored slots stay as they are.
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it returns a scope, its block becomes
        // EnhancementsRender holding the same arguments and the caller's original changed, not
        // dirty, so a restart repeats the same change checks.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EnhancementsRender(shape, colorTransform, t, config, focusMode, onConfigChange, onRequestEditRule, onEnter, changed);
        }
    }

    /**
     * Draws the rules section: a filtered rule list, a rule-edit sheet, an editor sheet and a
     * global-rules sheet. It uses the same changed layout as above but with five arguments, so
     * onConfigChange takes the fifth slot (mask 24576).
     */
    public static final void renderRulesSection(PaddingInsets shape, ColorTransformHolder colorTransform, LabelResolver t, FilterConfig config, ConfigConsumer onConfigChange, Composer composer, int changed) {
        int dirty;
        NativeBridge.text(-5369937935716234844L, 7982896411749432433L);
        shape.getClass();
        NativeBridge.text(785059752836974344L, 5497896543244453432L);
        NativeBridge.text(7663985216785721312L, -92726242131415659L);
        NativeBridge.text(1498445025582079834L, 5077385096684718308L);
        config.getClass();
        NativeBridge.text(-1361061917347155704L, 4901347864787656689L);
        onConfigChange.getClass();
        composer.startRestartGroup(-1549223654);
        NativeBridge.text(3803386986051435067L, -359829995037723264L);
        // Record which parameters changed since the previous composition.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(shape) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(colorTransform) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(t) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(config) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onConfigChange) ? 16384 : 8192;
        }
        // 9362 is the value 2 in each of the five slots (2 + 16 + 128 + 1024 + 8192), and the mask
        // 9363 adds bit 0.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            StyleHolder styleHolder = AndroidCompositionLocals_androidKt.LocalContext;
            NativeBridge.text(8706256091026893701L, 239884668614413876L);
            // The Android Context read here is passed only to RuleEditorContent.
            Context context = (Context) composer.consume(styleHolder);
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object showIndexSlot = composer.rememberedValue();
            Stopwatch empty = SpacingDefaults.Default;
            if (showIndexSlot == empty) {
                // Counter slots hold ints. showIndexState starts at 0, and showIndexActive is true
                // only while it equals 1, so any other value, such as 2, counts as inactive.
                showIndexSlot = new Counter(0);
                composer.updateRememberedValue(showIndexSlot);
            }
            Counter showIndexState = (Counter) showIndexSlot;
            boolean showIndexActive = showIndexState.get() == 1;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object filterSlot = composer.rememberedValue();
            if (filterSlot == empty) {
                filterSlot = ContextUtil.stateOf("");
                composer.updateRememberedValue(filterSlot);
            }
            MutableValue filterState = (MutableValue) filterSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object valueSlot = composer.rememberedValue();
            if (valueSlot == empty) {
                valueSlot = ContextUtil.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(valueSlot);
            }
            MutableValue valueState = (MutableValue) valueSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object editingIndexSlot = composer.rememberedValue();
            if (editingIndexSlot == empty) {
                // -1 means no rule is being edited; listTitle below switches to its edit text only
                // when this is 0 or more.
                editingIndexSlot = new Counter(-1);
                composer.updateRememberedValue(editingIndexSlot);
            }
            Counter editingIndexState = (Counter) editingIndexSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object patternSlot = composer.rememberedValue();
            if (patternSlot == empty) {
                patternSlot = ContextUtil.stateOf("");
                composer.updateRememberedValue(patternSlot);
            }
            MutableValue patternState = (MutableValue) patternSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object targetIndexSlot = composer.rememberedValue();
            if (targetIndexSlot == empty) {
                // Starting picks are target index 1, mode index 0, version index 1 and container
                // index 0; mode index 0 is KEYWORD in modeValues below.
                targetIndexSlot = new Counter(1);
                composer.updateRememberedValue(targetIndexSlot);
            }
            Counter targetIndexState = (Counter) targetIndexSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object modeIndexSlot = composer.rememberedValue();
            if (modeIndexSlot == empty) {
                modeIndexSlot = new Counter(0);
                composer.updateRememberedValue(modeIndexSlot);
            }
            Counter modeIndexState = (Counter) modeIndexSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object instancesSlot = composer.rememberedValue();
            if (instancesSlot == empty) {
                instancesSlot = ContextUtil.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(instancesSlot);
            }
            MutableValue instancesState = (MutableValue) instancesSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object localSlot = composer.rememberedValue();
            if (localSlot == empty) {
                localSlot = ContextUtil.stateOf("");
                composer.updateRememberedValue(localSlot);
            }
            MutableValue localState = (MutableValue) localSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object showProButtonSlot = composer.rememberedValue();
            if (showProButtonSlot == empty) {
                showProButtonSlot = ContextUtil.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(showProButtonSlot);
            }
            MutableValue showProButtonState = (MutableValue) showProButtonSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object upgradePlanSlot = composer.rememberedValue();
            if (upgradePlanSlot == empty) {
                upgradePlanSlot = ContextUtil.stateOf("");
                composer.updateRememberedValue(upgradePlanSlot);
            }
            MutableValue upgradePlanState = (MutableValue) upgradePlanSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object versionIndexSlot = composer.rememberedValue();
            if (versionIndexSlot == empty) {
                versionIndexSlot = new Counter(1);
                composer.updateRememberedValue(versionIndexSlot);
            }
            Counter versionIndexState = (Counter) versionIndexSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object containerIndexSlot = composer.rememberedValue();
            if (containerIndexSlot == empty) {
                containerIndexSlot = new Counter(0);
                composer.updateRememberedValue(containerIndexSlot);
            }
            Counter containerIndexState = (Counter) containerIndexSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object openedSlot = composer.rememberedValue();
            if (openedSlot == empty) {
                openedSlot = ContextUtil.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(openedSlot);
            }
            MutableValue openedState = (MutableValue) openedSlot;
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object targetValuesSlot = composer.rememberedValue();
            if (targetValuesSlot == empty) {
                targetValuesSlot = kotlin.collections.ArraysKt.toList(FilterConfig.RuleTarget.values());
                composer.updateRememberedValue(targetValuesSlot);
            }
            List targetValues = (List) targetValuesSlot;
            // Labels are recomputed on every pass from the remembered value list, while the value
            // list itself keeps its identity across passes.
            ArrayList targetLabels = new ArrayList(CollectionUtils.sizeOrDefault(targetValues));
            Iterator<FilterConfig.RuleTarget> targetIterator = targetValues.iterator();
            while (targetIterator.hasNext()) {
                targetLabels.add(t.targetLabel(targetIterator.next()));
            }
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object modeValuesSlot = composer.rememberedValue();
            if (modeValuesSlot == empty) {
                // Only KEYWORD and REGEX are offered, so mode index 0 is KEYWORD and 1 is REGEX.
                modeValuesSlot = Checks.listOf(new FilterConfig.RuleMode[]{FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleMode.REGEX});
                composer.updateRememberedValue(modeValuesSlot);
            }
            List modeValues = (List) modeValuesSlot;
            ArrayList modeLabels = new ArrayList(CollectionUtils.sizeOrDefault(modeValues));
            Iterator<FilterConfig.RuleMode> modeIterator = modeValues.iterator();
            while (modeIterator.hasNext()) {
                modeLabels.add(t.modeLabel(modeIterator.next()));
            }
            // rules is fetched from RuleEditor on every pass with showIndexActive as the third
            // argument, and the null check after it guards the loop.
            List rules = RuleEditor.rulesFor(config, 0L, showIndexActive);
            rules.getClass();
            ArrayList visibleRules = new ArrayList();
            int index = 0;
            // Each kept rule is paired with its position in the full rules list, so indices stay
            // valid for editing while the filter hides other rules. For example, patterns "spam",
            // "Ads" and "news" with the filter "AD" keep only (1, "Ads"), and a blank filter keeps
            // all three with indices 0, 1 and 2.
            for (Object next : rules) {
                int nextIndex = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE, and that case throws
                // instead of pairing a rule with a wrong position.
                if (index < 0) {
                    Checks.throwIndexOverflow();
                    throw null;
                }
                FilterConfig.RuleEntry ruleEntry = (FilterConfig.RuleEntry) next;
                ContextSnapshot ruleListItem = null;
                // Keep rules whose pattern contains the filter text, ignoring case.
                if (!kotlin.text.StringsKt.isBlank((String) filterState.getValue()) && kotlin.text.StringsKt.indexOf(ruleEntry.pattern, (String) filterState.getValue(), 0, true) < 0) {
                    ruleListItem = null;
                } else {
                    Integer boxedIndex = index;
                    ruleListItem = new ContextSnapshot(boxedIndex, ruleEntry);
                }
                if (ruleListItem != null) {
                    visibleRules.add(ruleListItem);
                }
                index = nextIndex;
            }
            UiModifier listModifier = ConcurrencyUtils.limitConcurrency(androidx.compose.ui.input.nestedscroll.a.nestedScroll(androidx.compose.foundation.layout.c.fillMaxSize, colorTransform, null));
            ContentPadding contentPadding = androidx.compose.foundation.layout.b.paddingValues(shape.getTop() + 8.0f, shape.getBottom() + 18.0f);
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            // For the two dirty terms, t's slot 896 must equal 256 and onConfigChange's slot 57344
            // must equal 16384. The other terms each run their composer check on every pass
            // because single | does not short-circuit.
            boolean contentChanged = ((dirty & 896) == 256) | composer.changedInstance(config) | composer.changedInstance(rules) | composer.changedInstance(targetValues) | composer.changedInstance(modeValues) | composer.changedBoolean(showIndexActive) | composer.changedInstance(visibleRules) | ((57344 & dirty) == 16384);
            Object contentSlot = composer.rememberedValue();
            // Rebuild the list content only when one of its inputs changed.
            if (contentChanged || contentSlot == empty) {
                // RulesContent gets every editing state plus both the full and the filtered rule
                // lists, so its rows can map a visible item back to its full-list index.
                contentSlot = new RulesContent(config, t, showIndexState, filterState, rules, targetValues, modeValues, valueState, editingIndexState, localState, patternState, targetIndexState, modeIndexState, instancesState, showProButtonState, upgradePlanState, versionIndexState, containerIndexState, showIndexActive, visibleRules, onConfigChange, openedState);
                composer.updateRememberedValue(contentSlot);
            }
            UiHelpers.verticalList(listModifier, null, contentPadding, null, null, null, false, null, (UnaryFunction) contentSlot, composer, 0, 506);
            // The title has three cases: an editing index below 0 with showIndexActive gives the
            // first text, below 0 without it gives the second, and 0 or more gives the third
            // whatever showIndexActive is.
            String listTitle = editingIndexState.get() < 0 ? showIndexActive ? t.choose(NativeBridge.text(5944839671641828844L, 1699700918258115360L), NativeBridge.text(-2548058663342286843L, 7483462698607276229L), NativeBridge.text(6396335553689257000L, 3395266799408688671L)) : t.choose(NativeBridge.text(1458769507575471503L, -867535648967604581L), NativeBridge.text(586249166252920120L, -4051601069352074904L), NativeBridge.text(-6781894022900005924L, -8432788466078925840L)) : t.choose(NativeBridge.text(2012292976740347408L, -3245616677672787243L), NativeBridge.text(507569639324757683L, -2785651977705639935L), NativeBridge.text(4742320643502874728L, 6360001567649772224L));
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object listActionSlot = composer.rememberedValue();
            if (listActionSlot == empty) {
                // valueState drives the rule-edit sheet and is shared by this action holder, the
                // sheet row and RuleListScreen.
                listActionSlot = new ActionHolder(4, valueState);
                composer.updateRememberedValue(listActionSlot);
            }
            ComposeLambda listContent = ComposeLambdaFactory.rememberLambda(1757604091, new RuleListScreen(t, targetLabels, modeLabels, patternState, localState, targetIndexState, modeIndexState, instancesState, onConfigChange, config, showIndexActive, modeValues, rules, targetValues, editingIndexState, valueState), composer);
            MutableValue listState = valueState;
            ClassLoaderProbe.sheetRow(listState, null, listTitle, 0L, null, 0L, 0L, false, (ActionProvider) listActionSlot, 0L, 0L, false, listContent, composer, 100663302, 3834);
            String editorTitle = t.choose(NativeBridge.text(4715269518125850637L, -5793299589851114943L), NativeBridge.text(-5063134207101180364L, -7547150108968439651L), NativeBridge.text(5362763992216528448L, 1318871090777564063L));
            String editorSubtitle = t.choose(NativeBridge.text(-2323541867073725530L, -8484808994161747437L), NativeBridge.text(3132691317720839819L, 1789508849332727422L), NativeBridge.text(1813330574351451469L, 8647078283948426424L));
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object editorActionSlot = composer.rememberedValue();
            if (editorActionSlot == empty) {
                editorActionSlot = new ActionHolder(9, showProButtonState);
                composer.updateRememberedValue(editorActionSlot);
            }
            // The editor row is driven by showProButtonState and is the only consumer of
            // upgradePlanState, versionIndexState, containerIndexState and the Android context.
            ClassLoaderProbe.sheetRow(showProButtonState, null, editorTitle, 0L, editorSubtitle, 0L, 0L, false, (ActionProvider) editorActionSlot, 0L, 0L, false, ComposeLambdaFactory.rememberLambda(36763236, new RuleEditorContent(t, targetLabels, modeLabels, upgradePlanState, versionIndexState, containerIndexState, modeValues, context, rules, targetValues, onConfigChange, config, showIndexActive, showProButtonState), composer), composer, 100663302, 3818);
            String globalTitle = t.choose(NativeBridge.text(1974428700597878475L, 2077335435574752955L), NativeBridge.text(-5204713658778016235L, -4862827297165026111L), NativeBridge.text(-6540438306090663700L, 2219669884763901742L));
            // Each of the three variants places the global rule count and then the global
            // exclusion count between fixed pieces, so 3 rules and 2 exclusions put 3 and then 2
            // into every variant. All three are built on each pass before the choice is made.
            String globalSummary = t.choose(StringUtil.build(8359743482828691143L, -8557174636462904908L, new StringBuilder().append(NativeBridge.text(5070993384181526043L, -4803854008949317206L)).append(config.globalRules.size()).append(NativeBridge.text(-4186190700527578821L, 9002096729081894553L)).append(config.globalExclusions.size())), StringUtil.build(-4568647240335088077L, 6528171393837716503L, new StringBuilder().append(NativeBridge.text(-679713230340183669L, 6261477636080248253L)).append(config.globalRules.size()).append(NativeBridge.text(8530458459694668105L, 5442974375923945876L)).append(config.globalExclusions.size())), StringUtil.build(5127674865685620416L, -5549080976189656462L, new StringBuilder().append(NativeBridge.text(-6352404013763590241L, 42645666840165158L)).append(config.globalRules.size()).append(NativeBridge.text(9008296881818147656L, 4414301871258101203L)).append(config.globalExclusions.size())));
            NativeBridge.text(4026596266156387249L, 1039338932033859751L);
            Object openedActionSlot = composer.rememberedValue();
            if (openedActionSlot == empty) {
                openedActionSlot = new ActionHolder(12, openedState);
                composer.updateRememberedValue(openedActionSlot);
            }
            // This is the same FilterScreenContent as in the enhancements section, here with
            // onConfigChange, openedState and a last argument of 1.
            ClassLoaderProbe.sheetRow(openedState, null, globalTitle, 0L, globalSummary, 0L, 0L, false, (ActionProvider) openedActionSlot, 0L, 0L, false, ComposeLambdaFactory.rememberLambda(-356235709, new FilterScreenContent(t, config, onConfigChange, openedState, 1), composer), composer, 100663302, 3818);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original changed, so a rerun repeats the same
            // argument checks.
            scope.block = new RulesRender(shape, colorTransform, t, config, onConfigChange, changed);
        }
    }

    /**
     * Copies the rule at index into editing state, or resets that state when the index is out of
     * range. editingIndexState and targetState are written first on both paths, and patternState
     * is written last. The rule's pattern goes into modeState, and the positions of its target and
     * mode go into the two index states.
     */
    public static final void loadRuleIntoState(int index, MutableValue patternState, MutableValue targetState, MutableValue modeState, MutableValue caseSensitiveState, MutableIntState editingIndexState, MutableIntState targetIndexState, MutableIntState modeIndexState, List<FilterConfig.RuleEntry> rules, List<? extends FilterConfig.RuleTarget> targetValues, List<? extends FilterConfig.RuleMode> modeValues) {
        editingIndexState.set(index);
        targetState.setValue("");
        // An index of -1, or one equal to rules.size(), takes the reset branch; with two rules,
        // index 2 resets the fields while editingIndexState still holds 2.
        if (index >= 0 && index < rules.size()) {
            FilterConfig.RuleEntry ruleEntry = rules.get(index);
            String pattern = ruleEntry.pattern;
            NativeBridge.text(-3065696207186052776L, 7570519198320178861L);
            // A null pattern throws here, after editingIndexState and targetState have already
            // been written but before any value from the rule is stored.
            pattern.getClass();
            modeState.setValue(pattern);
            // The target and mode each fall back to index 0 when the rule's value is not in the
            // list passed in.
            int targetIndex = targetValues.indexOf(ruleEntry.target);
            targetIndexState.set(targetIndex < 0 ? 0 : targetIndex);
            int modeIndex = modeValues.indexOf(ruleEntry.mode);
            modeIndexState.set(modeIndex >= 0 ? modeIndex : 0);
            caseSensitiveState.setValue(ruleEntry.caseSensitive);
        } else {
            modeState.setValue("");
            // On reset, the target index points at TEXT, or at 0 if TEXT is not in targetValues;
            // the mode index is 0 and case sensitivity is false.
            int defaultTargetIndex = targetValues.indexOf(FilterConfig.RuleTarget.TEXT);
            targetIndexState.set(defaultTargetIndex >= 0 ? defaultTargetIndex : 0);
            modeIndexState.set(0);
            caseSensitiveState.setValue(Boolean.FALSE);
        }
        // Set to TRUE last on both paths, after every other field already holds its new value.
        patternState.setValue(Boolean.TRUE);
    }
}

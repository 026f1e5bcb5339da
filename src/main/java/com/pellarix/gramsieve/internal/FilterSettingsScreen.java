/*
 * Composable content of the settings editor, called with a Composer and change flags. It emits a
 * column holding two full-width text fields bound to titleState and subtitleState, then a
 * full-width row with 8 of spacing between two buttons. The first button runs a ClickAction on
 * onClose; the second runs a SaveAction built from config, onSave, onClose and both text states.
 * navigator.choose picks each label from three strings. Every callback is kept in a remembered
 * slot and rebuilt only when the objects it captures change, so recompositions reuse the same
 * lambdas.
 */
package com.pellarix.gramsieve.internal;

import androidx.compose.foundation.layout.FillElement;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

public final class FilterSettingsScreen implements BinaryFunction {
  /**
   * Used here only to choose label text.
   */
  public final LabelResolver navigator;
  public final MutableValue titleState;
  public final MutableValue subtitleState;
  public final FilterConfig config;
  public final ComposeFunction onSave;
  public final MutableValue onClose;

  public FilterSettingsScreen(
      LabelResolver navigator,
      MutableValue titleState,
      MutableValue subtitleState,
      FilterConfig config,
      ComposeFunction onSave,
      MutableValue onClose) {
    this.navigator = navigator;
    this.titleState = titleState;
    this.subtitleState = subtitleState;
    this.config = config;
    this.onSave = onSave;
    this.onClose = onClose;
  }

  @Override
  public final Object invoke(Object arg, Object arg1) {
    Composer composer = (Composer) arg;
    // The low two bits of flags carry the caller's change state; when shouldExecute reports
    // nothing to redraw, skipToGroupEnd keeps the previous output and the body is skipped.
    int flags = ((Integer) arg1).intValue();
    NativeBridge.text(-1876774255414266592L, 4136778440612101372L);
    if (!composer.shouldExecute(
        flags & 1, (flags & 3) != 2)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    NativeBridge.text(-3126484456842179015L, -7993961059057117183L);
    // Column layout aligned to START; its policy is applied to the node started below.
    ColumnPolicy providedValues = ColumnLayouts.policy(ContextKeys.START, composer, 0);
    NativeBridge.text(869014270353225555L, -8644193571261150681L);
    int compositeKeyHash = composer.compoundKeyHash;
    PropertyOwner localMap = composer.currentLocalMap();
    Element modifierCached =
        SharedHelpers.materialize(composer, NoopModifier.INSTANCE);
    ComposeNodes.INSTANCE.getClass();
    StyleSource styleSource = NodeKeys.CONSTRUCTOR;
    NativeBridge.text(8049360360208667191L, -745514699311007726L);
    // A new node is created during the first composition (inserting) and reused afterwards; each
    // startNode is matched by an endNode at the end of invoke.
    composer.startNode();
    if (composer.inserting) {
      composer.createNode(styleSource);
    } else {
      composer.useNode();
    }
    // The setters are applied in a fixed order (measure policy, locals, key hash, modifier) and
    // are reused for the row node below.
    LambdaHolder setter = NodeKeys.SET_MEASURE_POLICY;
    KeyMatcher.set(composer, setter, providedValues);
    LambdaHolder setter2 = NodeKeys.SET_LOCALS;
    KeyMatcher.set(composer, setter2, localMap);
    LambdaHolder setter3 = NodeKeys.SET_KEY_HASH;
    // The key hash is written only when inserting or when the remembered hash differs, which
    // avoids needless node updates.
    if (composer.inserting
        || !Checks.isEqual(composer.rememberedValue(), compositeKeyHash)) {
      StringUtil.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setter3);
    }
    LambdaHolder setter4 = NodeKeys.SET_MODIFIER;
    KeyMatcher.set(composer, setter4, modifierCached);
    NativeBridge.text(6011025990183615122L, 2803417530889420823L);
    NativeBridge.text(7399253582172678482L, -8538662479546730373L);
    String value = (String) this.titleState.getValue();
    LabelResolver navigator = this.navigator;
    String label =
        navigator.choose(
            NativeBridge.text(3480192677658013412L, 405605548953586728L),
            NativeBridge.text(4510661801356954448L, -1834423784096121061L),
            NativeBridge.text(-8839892167619992337L, 7088491446044572460L));
    TextStyleDefaults textStyleDefaults = new TextStyleDefaults(123);
    FillElement fillElement = androidx.compose.foundation.layout.c.fillMaxWidth;
    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
    // Remembered slots are read in call order, so the order of rememberedValue and changed calls
    // must stay the same on every composition. The dispatcher is rebuilt only when titleState is a
    // different object or the slot holds the empty sentinel.
    boolean modified = composer.changed(this.titleState);
    Object rememberedValue = composer.rememberedValue();
    if (modified
        || rememberedValue == SpacingDefaults.Default) {
      rememberedValue = new ValueDispatcher(4, this.titleState);
      composer.updateRememberedValue(rememberedValue);
    }
    // Shows the current title; the remembered dispatcher is its function argument, and
    // fillMaxWidth stretches it across the column.
    ClassLoaderProbe.TextField(
        value,
        (ComposeFunction) rememberedValue,
        fillElement,
        0L,
        0L,
        0.0f,
        label,
        0L,
        0L,
        false,
        false,
        null,
        textStyleDefaults,
        null,
        true,
        0,
        0,
        null,
        null,
        null,
        composer,
        384,
        12585984,
        16637880);
    // Gap of 10 between the two fields; the gap before the buttons is 14.
    ClassLoaderProbe.Spacer(
        composer, androidx.compose.foundation.layout.c.height(NoopModifier.INSTANCE, 10.0f));
    String value2 = (String) this.subtitleState.getValue();
    MutableValue state = this.subtitleState;
    LabelResolver navigator2 = this.navigator;
    String label2 =
        navigator2.choose(
            NativeBridge.text(-3042867437801688008L, 1600346241342694702L),
            NativeBridge.text(1618084911769061921L, -5350268046194946254L),
            NativeBridge.text(2382113856805147314L, 779225771880316360L));
    TextStyleDefaults textStyleDefaults2 = new TextStyleDefaults(123);
    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
    boolean modified2 = composer.changed(state);
    Object modifier = composer.rememberedValue();
    if (modified2
        || modifier == SpacingDefaults.Default) {
      // Kind 5 here versus 4 for the title lets one dispatcher class serve both fields.
      modifier = new ValueDispatcher(5, state);
      composer.updateRememberedValue(modifier);
    }
    ClassLoaderProbe.TextField(
        value2,
        (ComposeFunction) modifier,
        fillElement,
        0L,
        0L,
        0.0f,
        label2,
        0L,
        0L,
        false,
        false,
        null,
        textStyleDefaults2,
        null,
        true,
        0,
        0,
        null,
        null,
        null,
        composer,
        384,
        12585984,
        16637880);
    ClassLoaderProbe.Spacer(
        composer, androidx.compose.foundation.layout.c.height(NoopModifier.INSTANCE, 14.0f));
    ItemSpacing spacing = new ItemSpacing(8.0f);
    NativeBridge.text(6213106634810357471L, -1805597695393362521L);
    RowMeasurePolicy rowMeasurePolicy =
        RowLayouts.measurePolicy(spacing, ContextKeys.rowAlignment, composer, 6);
    NativeBridge.text(869014270353225555L, -8644193571261150681L);
    int compositeKeyHash2 = composer.compoundKeyHash;
    PropertyOwner localMap2 = composer.currentLocalMap();
    // Reuses fillElement, so the button row also spans the full width.
    Element modifierCached2 = SharedHelpers.materialize(composer, fillElement);
    NativeBridge.text(8049360360208667191L, -745514699311007726L);
    composer.startNode();
    if (composer.inserting) {
      composer.createNode(styleSource);
    } else {
      composer.useNode();
    }
    KeyMatcher.set(composer, setter, rowMeasurePolicy);
    KeyMatcher.set(composer, setter2, localMap2);
    if (composer.inserting
        || !Checks.isEqual(composer.rememberedValue(), compositeKeyHash2)) {
      StringUtil.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setter3);
    }
    KeyMatcher.set(composer, setter4, modifierCached2);
    NativeBridge.text(-2493423546544895064L, -735104885856712839L);
    NativeBridge.text(-1130302155892321954L, -44671708839203892L);
    String label3 =
        navigator2.choose(
            NativeBridge.text(-452212823215110692L, 6685869832684522154L),
            NativeBridge.text(2535717142604415592L, 2395124540442924784L),
            NativeBridge.text(6831754222974543589L, -5662592963168946559L));
    Element modifierCreated = ModifierFactory.create();
    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
    // Built only when the slot is empty, so the close action keeps the onClose state it first
    // captured, even across recompositions.
    Object rememberedValue2 = composer.rememberedValue();
    if (rememberedValue2
        == SpacingDefaults.Default) {
      rememberedValue2 = new ClickAction(6, this.onClose);
      composer.updateRememberedValue(rememberedValue2);
    }
    Checks.Button(
        label3,
        (ActionProvider) rememberedValue2,
        modifierCreated,
        false,
        null,
        0.0f,
        0.0f,
        0.0f,
        null,
        composer,
        48,
        504);
    String label4 =
        navigator2.choose(
            NativeBridge.text(-2081382149565630903L, -857823367063537010L),
            NativeBridge.text(-7675153962843988218L, -351370844139239943L),
            NativeBridge.text(-205641681622250910L, -8563072863008844364L));
    Element modifierCreated2 = ModifierFactory.create();
    LongQuad rememberInsets = InsetsProvider.rememberInsets(composer);
    NativeBridge.text(4026596266156387249L, 1039338932033859751L);
    boolean modified4 = composer.changed(this.titleState);
    // Uses non-short-circuit | so every changed() call runs; each call takes a slot, and skipping
    // one would shift the slots read after it. The save action is rebuilt when the title, config,
    // subtitle or onSave changes.
    boolean modified5 = modified4 | composer.changed(this.config);
    boolean modified6 = modified5 | composer.changed(this.subtitleState);
    boolean modified7 = modified6 | composer.changed(this.onSave);
    Object rememberedValue3 = composer.rememberedValue();
    if (modified7
        || rememberedValue3 == SpacingDefaults
            .Default) {
      rememberedValue3 =
          new SaveAction(
              this.config,
              this.onSave,
              this.onClose,
              this.titleState,
              this.subtitleState);
      composer.updateRememberedValue(rememberedValue3);
    }
    Checks.Button(
        label4,
        (ActionProvider) rememberedValue3,
        modifierCreated2,
        false,
        rememberInsets,
        0.0f,
        0.0f,
        0.0f,
        null,
        composer,
        0,
        488);
    // The first call closes the row and the second closes the column, in reverse order of
    // startNode.
    composer.endNode(true);
    composer.endNode(true);
    return Unit.INSTANCE;
  }
}

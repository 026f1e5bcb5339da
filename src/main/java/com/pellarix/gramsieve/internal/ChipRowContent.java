/*
 * Composable slot that draws a colored box with a rounded background around a full-width row, and
 * the row holds one weighted box. Inside the weighted box, an animated placeholder and the
 * caller's content are stacked. invoke receives the content lambda, the composer and a change
 * mask. It remembers the shape and the enter and exit specs across recompositions, then emits
 * nested layout nodes by hand. Each node opens with startReusableNode and closes with a matching
 * end(true) in reverse order. The placeholder is visible while the field is inactive or its text
 * is empty.
 */
package com.pellarix.gramsieve.internal;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class ChipRowContent implements ComposeSlot {
    public final float cornerRadius;
    public final long backgroundColor;
    public final Modifier2 modifier;
    public final Modifier2 weightedModifier;
    public final boolean active;
    public final String text;
    public final Modifier2 contentModifier;
    public final Modifier2 placeholderModifier;
    public final String placeholder;
    public final long placeholderColor;
    public final ValueProvider placeholderState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BinaryFunction content = (BinaryFunction) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the low change bits are unset the caller gave no stability information, so the
        // content lambda's instance is compared instead. A changed instance adds 4 and an
        // unchanged one adds 2.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(content) ? 4 : 2;
        }
        // The body runs unless the masked bits equal 18; bit 1 is handed to shouldExecute on its
        // own. When skipped, skipToGroupEnd keeps the slot table aligned.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            float f = this.cornerRadius;
            boolean radiusChanged = composer.changed(f);
            Object remembered = composer.rememberedValue();
            EmptySlot empty = SlotDefaults.empty;
            // The shape is rebuilt only when the radius changed or nothing is remembered yet. A
            // radius of 8 gives RoundedShape(8, 8, 8, 8) once and reuses it on later passes.
            if (radiusChanged || remembered == empty) {
                remembered = new RoundedShape(f, f, f, f);
                composer.updateRememberedValue(remembered);
            }
            RoundedShape shape = (RoundedShape) remembered;
            Object remembered2 = composer.rememberedValue();
            // The enter and exit specs depend on no field, so they are built only on first
            // composition. Each rememberedValue call reads the next slot, so these three reads
            // must keep their order.
            if (remembered2 == empty) {
                remembered2 = Transitions.enter(Composables.springSpec(0.0f, 2500.0f, null, 5), 2);
                composer.updateRememberedValue(remembered2);
            }
            EnterSpec enter = (EnterSpec) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = Transitions.exit(Composables.springSpec(0.0f, 5000.0f, null, 5), 2);
                composer.updateRememberedValue(remembered3);
            }
            ExitSpec exit = (ExitSpec) remembered3;
            // The background with the remembered shape is applied before the caller's modifier is
            // chained on.
            Modifier2 a = androidx.compose.foundation.a.background(EmptyModifier.instance, this.backgroundColor, shape).then(this.modifier);
            BoxAlignment boxAlignment = ContextKeys.boxAlignment;
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
            int keyHash = composer.compoundKeyHash;
            PropertyOwner parent = composer.currentLocalMap();
            Modifier2 e = SharedHelpers.materialize(composer, a);
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            // On first composition a node is created. Otherwise the existing node is reused, and
            // the setters below write only the properties that changed.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            KeyMatcher.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            KeyMatcher.set(composer, setLocalMap, parent);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert or when the stored value differs from it,
            // which avoids redundant node updates.
            if (composer.inserting || !Checks.isSameValue(composer.rememberedValue(), keyHash)) {
                StringUtil.updateIfChanged(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            KeyMatcher.set(composer, setModifier, e);
            FillElement fill = androidx.compose.foundation.layout.c.fillMaxWidth;
            VerticalAlignment rowAlignment = ContextKeys.rowAlignment;
            RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(Composables.startArrangement, rowAlignment, composer, 48);
            int keyHash2 = composer.compoundKeyHash;
            PropertyOwner parent2 = composer.currentLocalMap();
            Modifier2 e2 = SharedHelpers.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            KeyMatcher.set(composer, setPolicy, rowPolicy);
            KeyMatcher.set(composer, setLocalMap, parent2);
            if (composer.inserting || !Checks.isSameValue(composer.rememberedValue(), keyHash2)) {
                StringUtil.updateIfChanged(keyHash2, composer, keyHash2, setKeyHash);
            }
            KeyMatcher.set(composer, setModifier, e2);
            // This replace group and the one after the content share the same key, and both are
            // opened and closed with nothing inside.
            composer.startReplaceGroup(-1558005360);
            composer.end(false);
            // A weight of 1 with fill set lets this inner box take the row width left after any
            // other children.
            Modifier2 weighted = new LayoutWeightElement(1.0f, true).then(this.weightedModifier);
            MeasurePolicy boxPolicy2 = BoxLayouts.measurePolicy(boxAlignment, false);
            int keyHash3 = composer.compoundKeyHash;
            PropertyOwner parent3 = composer.currentLocalMap();
            Modifier2 e3 = SharedHelpers.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            KeyMatcher.set(composer, setPolicy, boxPolicy2);
            KeyMatcher.set(composer, setLocalMap, parent3);
            if (composer.inserting || !Checks.isSameValue(composer.rememberedValue(), keyHash3)) {
                StringUtil.updateIfChanged(keyHash3, composer, keyHash3, setKeyHash);
            }
            KeyMatcher.set(composer, setModifier, e3);
            // The placeholder shows when the field is inactive or the text is empty. Active with
            // text "a" hides it; inactive with text "a" shows it.
            androidx.compose.animation.a.AnimatedVisibility(!this.active || this.text.length() == 0, null, enter, exit, null, Coroutines.composableLambda(-700595024, new PlaceholderText(this.placeholderModifier, this.placeholder, this.placeholderColor, this.placeholderState), composer), composer, 200064, 18);
            MeasurePolicy boxPolicy3 = BoxLayouts.measurePolicy(boxAlignment, false);
            int keyHash4 = composer.compoundKeyHash;
            PropertyOwner parent4 = composer.currentLocalMap();
            // This box holds the caller's content and is stacked over the placeholder inside the
            // weighted box.
            Modifier2 e4 = SharedHelpers.materialize(composer, this.contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            KeyMatcher.set(composer, setPolicy, boxPolicy3);
            KeyMatcher.set(composer, setLocalMap, parent4);
            if (composer.inserting || !Checks.isSameValue(composer.rememberedValue(), keyHash4)) {
                StringUtil.updateIfChanged(keyHash4, composer, keyHash4, setKeyHash);
            }
            KeyMatcher.set(composer, setModifier, e4);
            // Only the content's own change bits (mask 14) are forwarded to the content lambda.
            content.invoke(composer, changed & 14);
            // The end(true) calls close, in order, the content box, the weighted box, the row and
            // the outer box. Dropping or reordering any of them unbalances the composer.
            composer.end(true);
            composer.end(true);
            composer.startReplaceGroup(-1558005360);
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ChipRowContent(float f, long j, Modifier2 modifier2, Modifier2 modifier22, boolean z, String str, Modifier2 modifier23, Modifier2 modifier24, String str2, long j2, ValueProvider valueProvider) {
        this.cornerRadius = f;
        this.backgroundColor = j;
        this.modifier = modifier2;
        this.weightedModifier = modifier22;
        this.active = z;
        this.text = str;
        this.contentModifier = modifier23;
        this.placeholderModifier = modifier24;
        this.placeholder = str2;
        this.placeholderColor = j2;
        this.placeholderState = valueProvider;
    }
}

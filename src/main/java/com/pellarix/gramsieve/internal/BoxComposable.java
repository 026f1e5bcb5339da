/*
 * Composable body, run as a two-argument function taking a Composer and change flags. It emits a
 * box with pointer handling and a custom layout around an inner box that has a graphics layer and
 * background and holds the content lambda. Three remembered values are read in a fixed order: a
 * rounded shape made once, a pointer handler rebuilt when pressedState changes, and a layout block
 * rebuilt when any layout input changes. The wrapped modifier goes to the outer node, and the
 * inner node gets a layer and background built from the CONTENT_COLORS local. Both nodes are
 * opened and closed in nested order, and the call returns Unit whether it runs or skips.
 */
package com.pellarix.gramsieve.internal;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class BoxComposable implements BinaryFunction {

    public final ScrollContainer scrollContainer;
    public final Element modifier;
    public final MutableValue pressedState;
    public final float radius;
    public final Rect2 startInset;
    public final Rect2 endInset;
    public final Pool2 pool;
    public final TextDirection direction;
    public final Side placement;
    /**
     * Raw spacing value; resolveDimension on scrollContainer turns it into pixels before it
     * reaches the inner graphics layer.
     */
    public final float spacing;
    public final MutableValue contentColor;
    public final MutableValue borderColor;
    public final MutableValue textColor;
    public final MutableValue iconColor;
    /**
     * Holds the content function; its current value is invoked inside the inner node on each run.
     */
    public final MutableValue content;

    public BoxComposable(final ScrollContainer scrollContainer, final Element modifier, final MutableValue pressedState, final float radius, final Rect2 startInset, final Rect2 endInset, final Pool2 pool, final TextDirection direction, final Side placement, final float spacing, final MutableValue contentColor, final MutableValue borderColor, final MutableValue textColor, final MutableValue iconColor, final MutableValue content) {
        this.scrollContainer = scrollContainer;
        this.modifier = modifier;
        this.pressedState = pressedState;
        this.radius = radius;
        this.startInset = startInset;
        this.endInset = endInset;
        this.pool = pool;
        this.direction = direction;
        this.placement = placement;
        this.spacing = spacing;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The flags pack change bits. With flags 2 the low two bits equal 2, so the boolean passed
        // to shouldExecute is false; with 0, 1 or 3 it is true.
        final int flags = (Integer)o2;
        // The body runs only when shouldExecute allows it. Otherwise skipToGroupEnd skips the group and keeps the previous
        // output.
        if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
            Object remembered = composer.rememberedValue();
            final Object empty = SpacingDefaults.Default;
            // SpacingDefaults.Default marks a slot that was never written, so the shape with four
            // 16 corners is built only on the first run and reused after that.
            if (remembered == empty) {
                remembered = new RoundedShape(16.0f, 16.0f, 16.0f, 16.0f);
                composer.updateRememberedValue(remembered);
            }
            final RoundedShape shape = (RoundedShape)remembered;
            final float spacingPx = this.scrollContainer.resolveDimension(this.spacing);
            final MutableValue pressed = this.pressedState;
            // The current value of pressedState is read as the ActionProvider passed to
            // withHandler together with the handler.
            final ActionProvider onPress = (ActionProvider)pressed.getValue();
            // When composer.changed reports pressedState as changed, a new HandlerLambda replaces
            // the remembered one so the handler is bound to the current state.
            final boolean pressedChanged = composer.changed(pressed);
            Object handler = composer.rememberedValue();
            if (pressedChanged || handler == empty) {
                handler = new HandlerLambda(3, pressed);
                composer.updateRememberedValue(handler);
            }
            final Element pointerModifier = PointerInputs.withHandler(this.modifier, onPress, (PointerInputEventHandler)handler);

            // the layout block is rebuilt when any of its inputs changed
            final float radius = this.radius;
            // The changed checks are joined with the non-short-circuit |, so every changed call
            // runs on each pass even after one has already reported a change, keeping the
            // composer's sequence of compared values the same on every run.
            boolean layoutChanged = composer.changed(radius) | composer.changed(null);
            final Rect2 startInset = this.startInset;
            layoutChanged = layoutChanged | composer.changed(startInset);
            final Rect2 endInset = this.endInset;
            layoutChanged = layoutChanged | composer.changed(endInset);
            final Pool2 pool = this.pool;
            layoutChanged = layoutChanged | composer.changedInstance(pool);
            final TextDirection direction = this.direction;
            // Direction and placement are compared by ordinal, so only a switch to another enum
            // constant triggers a rebuild.
            layoutChanged = layoutChanged | composer.changed(direction.ordinal());
            final Side placement = this.placement;
            layoutChanged = layoutChanged | composer.changed(placement.ordinal());
            Object layoutBlock = composer.rememberedValue();
            if (layoutChanged || layoutBlock == empty) {
                // The four colour states are captured by the block but take no part in the check
                // above.
                layoutBlock = new BoxLayoutLambda(radius, startInset, endInset, pool, direction, placement, this.contentColor, this.borderColor, this.textColor, this.iconColor);
                composer.updateRememberedValue(layoutBlock);
            }
            final Element layoutModifier = androidx.compose.ui.layout.a.layout(pointerModifier, (MeasureBlock)layoutBlock);

            // outer box
            final AlignmentValue alignment = Alignments.DEFAULT;
            final LayoutPolicy outerPolicy = BoxPolicies.policyFor(alignment, false);
            final int outerKeyHash = composer.compoundKeyHash;
            final PropertyOwner outerLocals = composer.currentLocalMap();
            final Element outerModifier = SharedHelpers.materialize(composer, layoutModifier);
            ComposeNodes.INSTANCE.getClass();
            final StyleSource constructor = NodeKeys.CONSTRUCTOR;
            // startReusableNode opens the outer node; createNode runs only while inserting,
            // otherwise useNode takes the node already in place.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final LambdaHolder setPolicy = NodeKeys.SET_MEASURE_POLICY;
            KeyMatcher.set(composer, setPolicy, outerPolicy);
            final LambdaHolder setLocals = NodeKeys.SET_LOCALS;
            KeyMatcher.set(composer, setLocals, outerLocals);
            final LambdaHolder setKeyHash = NodeKeys.SET_KEY_HASH;
            // The key hash is applied when the node is first inserted or when the stored value
            // differs from the current compoundKeyHash; otherwise it is left as is.
            if (composer.inserting || !CompareUtil.objectsEqual(composer.rememberedValue(), outerKeyHash)) {
               StringUtil.applyKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            final LambdaHolder setModifier = NodeKeys.SET_MODIFIER;
            KeyMatcher.set(composer, setModifier, outerModifier);

            // inner surface box
            final LocalKey colorsKey = CompositionLocals.CONTENT_COLORS;
            // Both colour arguments come from separate colorValue calls on the same local, and the
            // background colour from a third read of it.
            final long shadowColor = ((ContentColors) composer.consume(colorsKey)).colorValue();
            final long spotColor = ((ContentColors) composer.consume(colorsKey)).colorValue();
            // The inner layer always uses the remembered 16-corner shape; the radius field feeds
            // only the layout block.
            final Element surfaceModifier = androidx.compose.foundation.a.background(androidx.compose.ui.graphics.a.graphicsLayer(BaseElements.NONE, 0.0F, 0.0F, spacingPx, shape, true,
                    shadowColor, spotColor, 75743), ((ContentColors) composer.consume(colorsKey)).backgroundColor(), BasicShapes.PLAIN);
            final LayoutPolicy innerPolicy = BoxPolicies.policyFor(alignment, false);
            final int innerKeyHash = composer.compoundKeyHash;
            final PropertyOwner innerLocals = composer.currentLocalMap();
            final Element innerModifier = SharedHelpers.materialize(composer, surfaceModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            KeyMatcher.set(composer, setPolicy, innerPolicy);
            KeyMatcher.set(composer, setLocals, innerLocals);
            if (composer.inserting || !CompareUtil.objectsEqual(composer.rememberedValue(), innerKeyHash)) {
               StringUtil.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            // The inner node is fully configured before the content lambda runs, so the content's
            // nodes become its children.
            KeyMatcher.set(composer, setModifier, innerModifier);
            ((BinaryFunction)this.content.getValue()).invoke(composer, 0);
            // Each end(true) closes one of the two nodes opened by startReusableNode(), inner first. Starts and ends
            // must stay paired.
            composer.end(true);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

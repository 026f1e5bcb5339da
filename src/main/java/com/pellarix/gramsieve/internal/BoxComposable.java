package com.pellarix.gramsieve.internal;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Composes a pressable box: remembered shape, press handler and cached layout block, then an outer
 * box around a shadowed inner box holding the content.
 */
public final class BoxComposable implements lc0 {

    public final ScrollContainer scrollContainer;
    public final Element modifier;
    public final MutableValue pressedState;
    public final float radius;
    public final rj0 startInset;
    public final rj0 endInset;
    public final Pool2 pool;
    public final bn0 direction;
    public final Placement placement;
    public final float spacing;
    public final MutableValue contentColor;
    public final MutableValue borderColor;
    public final MutableValue textColor;
    public final MutableValue iconColor;
    public final MutableValue content;

    public BoxComposable(final ScrollContainer scrollContainer, final Element modifier, final MutableValue pressedState, final float radius, final rj0 startInset, final rj0 endInset, final Pool2 pool, final bn0 direction, final Placement placement, final float spacing, final MutableValue contentColor, final MutableValue borderColor, final MutableValue textColor, final MutableValue iconColor, final MutableValue content) {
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
    public final Object d(final Object o, final Object o2) {
        final eq composer = (eq)o;
        final int flags = (Integer)o2;
        // The body runs only when K allows it. Otherwise N skips the group and keeps the previous
        // output.
        if (composer.K(flags & 0x1, (flags & 0x3) != 0x2)) {
            // Remembered slots are read in a fixed order on every pass. The shape is created once
            // with 16f on each side and then reused.
            Object remembered = composer.H();
            final SentinelValue empty = SpacingDefaults.Default;
            if (remembered == empty) {
                remembered = new uu1(16.0f, 16.0f, 16.0f, 16.0f);
                composer.b0(remembered);
            }
            final uu1 shape = (uu1)remembered;
            final float spacingPx = this.scrollContainer.resolveDimension(this.spacing);
            final MutableValue pressed = this.pressedState;
            final wb0 onPress = (wb0)pressed.getValue();
            // The handler is rebuilt when the pressed state object changes, so it never holds an
            // old state.
            final boolean pressedChanged = composer.g(pressed);
            Object handler = composer.H();
            if (pressedChanged || handler == empty) {
                handler = new HandlerLambda(3, pressed);
                composer.b0(handler);
            }
            final Element pointerModifier = PointerInputs.withHandler(this.modifier, onPress, (PointerInputEventHandler)handler);

            // the layout block is rebuilt when any of its inputs changed
            final float radius = this.radius;
            // Uses | rather than || so every change check runs each pass and the slot order stays
            // the same.
            boolean layoutChanged = composer.d(radius) | composer.g(null);
            final rj0 startInset = this.startInset;
            layoutChanged = layoutChanged | composer.g(startInset);
            final rj0 endInset = this.endInset;
            layoutChanged = layoutChanged | composer.g(endInset);
            final Pool2 pool = this.pool;
            layoutChanged = layoutChanged | composer.i(pool);
            final bn0 direction = this.direction;
            // Enum inputs are compared by ordinal.
            layoutChanged = layoutChanged | composer.e(direction.ordinal());
            final Placement placement = this.placement;
            layoutChanged = layoutChanged | composer.e(placement.ordinal());
            Object layoutBlock = composer.H();
            if (layoutChanged || layoutBlock == empty) {
                // The color states are captured but not part of the change check, so swapping them
                // alone keeps the old block.
                layoutBlock = new BoxLayoutLambda(radius, startInset, endInset, pool, direction, placement, this.contentColor, this.borderColor, this.textColor, this.iconColor);
                composer.b0(layoutBlock);
            }
            final Element layoutModifier = androidx.compose.ui.layout.a.b(pointerModifier, (MeasureBlock)layoutBlock);

            // outer box
            final AlignmentValue alignment = Alignments.DEFAULT;
            final rw0 outerPolicy = BoxPolicies.policyFor(alignment, false);
            // The key hash is taken before the node starts and compared against the stored slot
            // below.
            final int outerKeyHash = composer.P;
            final PropertyOwner outerLocals = composer.m();
            final Element outerModifier = ExecutorUtil.rememberModifierCached(composer, layoutModifier);
            ComposeNodes.INSTANCE.getClass();
            final StyleSource constructor = NodeKeys.CONSTRUCTOR;
            composer.V();
            // While inserting, a new node is built from the constructor. Otherwise the existing
            // node is reused.
            if (composer.O) {
                composer.l(constructor);
            }
            else {
                composer.e0();
            }
            final LambdaHolder setPolicy = NodeKeys.SET_MEASURE_POLICY;
            KeyMatcher.set(composer, setPolicy, outerPolicy);
            final LambdaHolder setLocals = NodeKeys.SET_LOCALS;
            KeyMatcher.set(composer, setLocals, outerLocals);
            final LambdaHolder setKeyHash = NodeKeys.SET_KEY_HASH;
            // The key hash is written only on insert or when the stored value differs.
            if (composer.O || !CompareUtil.objectsEqual(composer.H(), outerKeyHash)) {
               StringUtil.reconcileCompoundKey(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            final LambdaHolder setModifier = NodeKeys.SET_MODIFIER;
            KeyMatcher.set(composer, setModifier, outerModifier);

            // inner surface box
            final LocalKey colorsKey = CompositionLocals.CONTENT_COLORS;
            // Shadow, spot and background colors all come from the same composition local.
            final long shadowColor = ((ContentColors) composer.k(colorsKey)).colorValue();
            final long spotColor = ((ContentColors) composer.k(colorsKey)).colorValue();
            final Element surfaceModifier = androidx.compose.foundation.a.a(androidx.compose.ui.graphics.a.b(BaseElements.NONE, 0.0F, 0.0F, spacingPx, shape, true,
                    shadowColor, spotColor, 75743), ((ContentColors) composer.k(colorsKey)).backgroundColor(), BasicShapes.PLAIN);
            final rw0 innerPolicy = BoxPolicies.policyFor(alignment, false);
            final int innerKeyHash = composer.P;
            final PropertyOwner innerLocals = composer.m();
            final Element innerModifier = ExecutorUtil.rememberModifierCached(composer, surfaceModifier);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            }
            else {
                composer.e0();
            }
            KeyMatcher.set(composer, setPolicy, innerPolicy);
            KeyMatcher.set(composer, setLocals, innerLocals);
            if (composer.O || !CompareUtil.objectsEqual(composer.H(), innerKeyHash)) {
               StringUtil.reconcileCompoundKey(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            KeyMatcher.set(composer, setModifier, innerModifier);
            ((lc0)this.content.getValue()).d(composer, 0);
            // Each p(true) closes one of the two nodes opened by V(), inner first. Starts and ends
            // must stay paired.
            composer.p(true);
            composer.p(true);
        }
        else {
            composer.N();
        }
        return se2.a;
    }
}

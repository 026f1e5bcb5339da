/*
 * Builds one of two modifiers inside a composition, selected by the constructor used. Branch 0
 * makes a clickable modifier from an enabled flag, a label and a click action. Branch 1 makes a
 * scrollable modifier from a ScrollHolder, an enabled flag and an interaction source. The label
 * and callback fields hold different types per branch, and invoke casts them to match. Each branch
 * opens a composer group, reads or records remembered slots in a fixed order, and closes the group
 * before returning.
 */
package com.pellarix.gramsieve.internal;

public final class ComposeFactoryLambda extends LambdaBase implements ComposeSlot {
    public final int branch;
    public final Object label;
    public final boolean enabled;
    public final Object callback;

    public ComposeFactoryLambda(boolean z, String str, ActionProvider onClick) {
        super(3);
        this.branch = 0;
        this.enabled = z;
        this.label = str;
        this.callback = onClick;
    }

    public ComposeFactoryLambda(ScrollHolder scrollHolder, boolean z, EventFlowHolder interactionSource) {
        super(3);
        this.branch = 1;
        this.label = scrollHolder;
        this.enabled = z;
        this.callback = interactionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SlotMarker empty = SpacingDefaults.Default;
        // branch is fixed at construction to 0 or 1, so the casts of label and callback in each
        // case match what that constructor stored.
        switch (this.branch) {
            case 0: {
                Modifier2 modifier = (Modifier2) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                composer.startGroup(-756081143);
                IndicationSource indication = (IndicationSource) composer.consume(androidx.compose.foundation.c.LocalIndication);
                EventFlowHolder interactionSource;
                // When the composition supplies an indication, no interaction source is created;
                // otherwise one EventFlowHolder is remembered. Each path opens and closes an inner
                // group with its own key.
                if (indication != null) {
                    composer.startGroup(617653824);
                    composer.endGroup(false);
                    interactionSource = null;
                } else {
                    composer.startGroup(617786442);
                    Object remembered = composer.rememberedValue();
                    // The empty marker means nothing was remembered yet, so the holder is created
                    // once and reused on later invocations.
                    if (remembered == empty) {
                        remembered = new EventFlowHolder();
                        composer.recordSlot(remembered);
                    }
                    interactionSource = (EventFlowHolder) remembered;
                    composer.endGroup(false);
                }
                Modifier2 result = androidx.compose.foundation.a.clickable(interactionSource, indication, this.enabled, (String) this.label, (ZeroArgAction) this.callback);
                composer.endGroup(false);
                return result;
            }
            default: {
                Modifier2 modifier = (Modifier2) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                ScrollHolder scrollHolder = (ScrollHolder) this.label;
                ReadableState orientationState = scrollHolder.orientation;
                composer.startGroup(805428266);
                Object layoutDirection = composer.consume(CompositionLocals.LayoutDirection);
                LayoutDirection rtl = LayoutDirection.Rtl;
                boolean z = true;
                int isRtl = layoutDirection == rtl ? 1 : 0;
                // reverseDirection is true for vertical orientation or when the layout is not
                // right-to-left; for example, horizontal in RTL gives false and horizontal in LTR
                // gives true.
                boolean reverseDirection = (Orientation) orientationState.getValue() == Orientation.Vertical || isRtl == 0;
                boolean changed = composer.changed(scrollHolder);
                Object deltaHandler = composer.rememberedValue();
                // The delta handler is rebuilt whenever the scroll holder changes, and
                // rememberUpdatedState keeps the latest one reachable from the target below, which
                // is created only once.
                if (changed || deltaHandler == empty) {
                    deltaHandler = new HolderFunction(11, scrollHolder);
                    composer.recordSlot(deltaHandler);
                }
                MutableValue deltaState = PhysicsAnimator.rememberUpdatedState((ConfigConsumer) deltaHandler, composer);
                Object rememberedTarget = composer.rememberedValue();
                if (rememberedTarget == empty) {
                    ConfigurationUpdater updater = new ConfigurationUpdater(1, deltaState);
                    UpdaterWrapper wrapper = new UpdaterWrapper(updater);
                    composer.recordSlot(wrapper);
                    rememberedTarget = wrapper;
                }
                ScrollableTarget scrollableTarget = (ScrollableTarget) rememberedTarget;
                boolean targetChanged = composer.changed(scrollableTarget) | composer.changed(scrollHolder);
                Object dragHandler = composer.rememberedValue();
                if (targetChanged || dragHandler == empty) {
                    dragHandler = new DragHandler(scrollableTarget, scrollHolder);
                    composer.recordSlot(dragHandler);
                }
                // Scrolling is enabled only when the enabled flag is set and the holder's scroll
                // value is not 0.0; a value of 0.0 disables it even when enabled is true.
                Modifier2 result = androidx.compose.foundation.gestures.a.scrollable((DragHandler) dragHandler, (Orientation) orientationState.getValue(), !this.enabled || scrollHolder.scrollValue.getValue() == 0.0F ? false : z, reverseDirection, (EventFlowHolder) this.callback);
                composer.endGroup(false);
                return result;
            }
        }
    }
}

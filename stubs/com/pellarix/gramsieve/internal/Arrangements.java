// Stand-in: Compose's Arrangement constants and the BoxWithConstraints container.
package com.pellarix.gramsieve.internal;

/**
 * TOP stacks children from the top. container emits a box node aligned by alignment (top-start
 * when null) and composes content inside it.
 */
public final class Arrangements {
    public static final TopArrangement TOP = new TopArrangement();

    /**
     * content is invoked with no scope: this stand-in has no measure-time composition, so the
     * box's constraints are not offered to it.
     */
    public static void container(UiModifier modifier, BoxAlignment alignment, ComposeSlot content, UiComposer composer,
            int changed) {
        composer.startReplaceGroup(1781813501);
        LayoutPolicy policy = BoxLayouts.policy(alignment != null ? alignment : ContextKeys.boxAlignment, false);
        int keyHash = composer.compoundKeyHash;
        LocalValueMap localMap = composer.currentLocalMap();
        UiModifier materialized = SharedHelpers.materialize(composer, modifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        LayoutCalls.updateNode(composer, NodeSetters.SET_POLICY, policy);
        LayoutCalls.updateNode(composer, NodeSetters.SET_LOCALS, localMap);
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, NodeSetters.SET_KEY_HASH);
        }
        LayoutCalls.updateNode(composer, NodeSetters.SET_MODIFIER, materialized);
        // 0 leaves the content to compare its own inputs.
        content.invoke(null, composer, 0);
        composer.endGroup(true);
        composer.endGroup(false);
    }
}

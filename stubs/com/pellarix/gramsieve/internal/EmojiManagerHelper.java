// Stand-in: Compose's DisposableEffect and a plain Layout of one content lambda.
package com.pellarix.gramsieve.internal;

/**
 * Composable helpers: an effect that reruns when its key changes, and a layout node that stacks
 * its content at the top start.
 */
public final class EmojiManagerHelper {
    private static final BoxAlignment TOP_START = new BoxAlignment(-1.0F, -1.0F);

    private EmojiManagerHelper() {
    }

    /**
     * Runs effect on first composition and again whenever key changes; the effect gives the
     * Runnable that undoes it, which runs before the effect is run again.
     */
    public static void rememberKeyed(Object key, ConfigConsumer effect, Composer composer) {
        boolean keyChanged = composer.changed(key);
        Object onDispose = composer.rememberedValue();
        if (keyChanged || onDispose == StopwatchHolder.EMPTY) {
            if (onDispose instanceof Runnable) {
                ((Runnable) onDispose).run();
            }
            composer.updateRememberedValue(effect.invoke(null));
        }
    }

    /** One layout node with modifier whose children are what content emits. */
    public static void layout(Modifier2 modifier, BinaryFunction content, Composer composer, int changed, int defaults) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        LayoutCalls.updateNode(composer, NodeSetters.SET_POLICY, BoxLayouts.policy(TOP_START, false));
        LayoutCalls.updateNode(composer, NodeSetters.SET_LOCALS, composer.currentLocalMap());
        LayoutCalls.updateNode(composer, NodeSetters.SET_MODIFIER, SharedHelpers.materialize(composer, modifier));
        content.invoke(composer, 0);
        composer.endNode(true);
    }
}

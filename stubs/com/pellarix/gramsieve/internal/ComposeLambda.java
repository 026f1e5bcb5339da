// Stand-in: Compose's ComposableLambdaImpl, a composable body kept under a group key.
package com.pellarix.gramsieve.internal;

/**
 * Holds the latest body for its key; invoking it runs that body with the composer and the change
 * flags.
 */
public final class ComposeLambda implements Function2, ComposeSlot {
    public final int key;
    public final boolean tracked;
    private BinaryFunction block;

    public ComposeLambda(int key, boolean tracked, BinaryFunction block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Replaces the body; the next invoke runs the new one. */
    public void update(BinaryFunction block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }

    /** Runs a three-argument body with (argument, composer, flags); a two-argument one drops argument. */
    @Override
    public Object invoke(Object argument, Object composer, Object changed) {
        if (block instanceof ComposeSlot) {
            return ((ComposeSlot) block).invoke(argument, composer, changed);
        }
        return block.invoke(composer, changed);
    }
}

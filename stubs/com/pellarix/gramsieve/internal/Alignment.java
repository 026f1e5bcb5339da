// Stand-in: Compose's ComposableLambdaImpl under the name the scaffold and sheet code use for slot content.
package com.pellarix.gramsieve.internal;

/**
 * A composable slot body kept under its group key; rendering it runs the body with the composer
 * and the change flags.
 */
public final class Alignment implements BinaryFunction {
    public final int key;
    public final boolean tracked;
    private final BinaryFunction block;

    public Alignment(int key, boolean tracked, BinaryFunction block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public void render(Object composer, int changed) {
        block.invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}

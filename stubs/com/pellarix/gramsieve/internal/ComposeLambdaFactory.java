// Stand-in: Compose's rememberComposableLambda.
package com.pellarix.gramsieve.internal;

/**
 * Remembers one ComposeLambda per call place and gives it the newest body on every pass.
 */
public final class ComposeLambdaFactory {
    private ComposeLambdaFactory() {
    }

    public static ComposeLambda rememberLambda(int key, BinaryFunction block, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SpacingDefaults.Default) {
            remembered = new ComposeLambda(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        ComposeLambda lambda = (ComposeLambda) remembered;
        lambda.update(block);
        return lambda;
    }
}

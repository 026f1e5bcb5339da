// Stand-in: Compose's rememberComposableLambda / composableLambda.
package com.pellarix.gramsieve.internal;

/**
 * The lambdas handed in are immutable value objects built from the current arguments, so the
 * block itself is returned: each composition then runs the latest one, which is what the
 * remembered, updated lambda of Compose achieves.
 */
public final class ComposableLambdas {
    public static <T> T remember(int key, T block, Object composer) {
        return block;
    }

    public static <T> T create(int key, T block, Object composer) {
        return block;
    }
}

// Stand-in: a Compose @Composable () -> Unit content lambda.
package com.pellarix.gramsieve.internal;

/**
 * Content emitted into the current composition.
 */
public interface ComposableContent {
    void invoke(UiComposer composer, int changed);
}

// Stand-in: a three-argument composable lambda (scope or modifier, composer, change flags).
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function3;

/**
 * Composable content taking a scope, the composer and the change flags.
 */
public interface ComposeSlot extends Function3<Object, Object, Object, Object> {
    /** Runs the content with boxed change flags. */
    default Object render(Object scope, Object composer, int changed) {
        return invoke(scope, composer, changed);
    }
}

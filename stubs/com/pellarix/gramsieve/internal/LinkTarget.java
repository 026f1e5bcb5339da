// Stand-in: the value provider Compose's SaveableStateRegistry registers under a key.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function0;

/**
 * Gives the current value to save for the key it is bound to.
 */
public interface LinkTarget extends Function0<Object> {
}

// Stand-in: the receiver scope of Compose's draw and layer callbacks.
package com.pellarix.gramsieve.internal;

/**
 * The scope a callback runs in.
 */
public interface CallbackScope {
}

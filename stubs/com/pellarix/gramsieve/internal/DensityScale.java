// Stand-in: Compose's Density as a draw context holds it.
package com.pellarix.gramsieve.internal;

/**
 * The density drawing converts dp to pixels with.
 */
public interface DensityScale extends Density {
}

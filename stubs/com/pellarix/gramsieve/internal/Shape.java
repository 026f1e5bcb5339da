// Stand-in: Compose's Shape, the outline a background or clip follows.
package com.pellarix.gramsieve.internal;

/**
 * The outline of a drawn background, border or clip.
 */
public interface Shape {
}

// Stand-in: Compose's ImageBitmap, an image a canvas can draw.
package com.pellarix.gramsieve.internal;

/**
 * An image to draw.
 */
public interface ImageSource {
}

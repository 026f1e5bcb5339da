// Stand-in: Compose's Placeable, a measured child with its size and the position it was placed at.
package com.pellarix.gramsieve.internal;

/**
 * A measured child: its width and height, and where its parent placed it.
 */
public class Placeable2 {
    public int width;
    public int height;
    public int x;
    public int y;

    public Placeable2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

// Stand-in: Compose's Placeable as a measured child returns it (see Placeable2).
package com.pellarix.gramsieve.internal;

/**
 * A measured child: its width and height, and where its parent placed it.
 */
public class MeasureScope2 extends Placeable2 {
    public MeasureScope2(int width, int height) {
        super(width, height);
    }
}

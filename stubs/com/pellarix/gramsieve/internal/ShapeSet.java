// Stand-in: Compose's RoundedCornerShape, a shape with a corner size for each of its four corners.
package com.pellarix.gramsieve.internal;

/**
 * A rounded shape given by the size of each corner: top start, top end, bottom end, bottom start.
 */
public final class ShapeSet implements Shape {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public ShapeSet(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}

// Stand-in: Compose's RoundedCornerShape with a dp radius per corner.
package com.pellarix.gramsieve.internal;

/**
 * Rounded corners: top start, top end, bottom end and bottom start radius in dp.
 */
public final class RoundedCornerSpec implements Shape {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;

    public RoundedCornerSpec(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}

// Stand-in: Compose's FontWeight with its common constants.
package com.pellarix.gramsieve.internal;

/**
 * A font weight from 1 to 1000; 400 is normal.
 */
public final class FontWeights {
    public static final FontWeights NORMAL = new FontWeights(400);
    public static final FontWeights SEMI_BOLD = new FontWeights(600);
    public static final FontWeights BOLD = new FontWeights(700);

    public final int weight;

    public FontWeights(int weight) {
        this.weight = weight;
    }
}

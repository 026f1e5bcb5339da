// Stand-in: Compose's Alignment constants (TopStart for boxes, Start, CenterVertically).
package com.pellarix.gramsieve.internal;

/**
 * The alignments the layouts start from.
 */
public final class Alignments {
    public static final AlignmentValue DEFAULT = new AlignmentValue(-1.0f, -1.0f);
    public static final HorizontalAlign horizontalStart = new HorizontalAlign(-1.0f);
    public static final VerticalAlign verticalCenter = new VerticalAlign(0.0f);

    private Alignments() {
    }
}

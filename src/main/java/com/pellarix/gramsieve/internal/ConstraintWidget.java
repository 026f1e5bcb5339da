package com.pellarix.gramsieve.internal;

/**
 * A widget in a constraint layout: its anchor nodes per axis and the positions solved for it.
 */
public class ConstraintWidget {
    /** The start and end nodes on one axis. */
    public static final class AnchorPair {
        public final BaseTask start;
        public final BaseTask end;

        public AnchorPair(WidgetConstraintState owner) {
            this.start = new BaseTask(owner);
            this.end = new BaseTask(owner);
        }
    }

    /** The parent's anchor nodes a guideline is placed against, per axis. */
    public static final class AnchorGroups {
        public final AnchorPair horizontalGroup;
        public final AnchorPair verticalGroup;

        public AnchorGroups(AnchorPair horizontalGroup, AnchorPair verticalGroup) {
            this.horizontalGroup = horizontalGroup;
            this.verticalGroup = verticalGroup;
        }
    }

    public AnchorGroups anchors;
    public final AnchorPair horizontalAnchors = new AnchorPair(null);
    public final AnchorPair verticalAnchors = new AnchorPair(null);
    public int horizontalValue;
    public int verticalValue;
}

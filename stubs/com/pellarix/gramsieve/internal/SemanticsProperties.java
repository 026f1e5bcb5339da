// Stand-in: Compose's semantics property setters (SemanticsPropertiesKt).
package com.pellarix.gramsieve.internal;

/**
 * The delegated semantics properties (by declaration index; 10 and 11 are the horizontal and
 * vertical scroll ranges) and the setter that marks a node as a traversal group.
 */
public final class SemanticsProperties {
    public static final SemanticsPropertyKey IS_TRAVERSAL_GROUP = new SemanticsPropertyKey("IsTraversalGroup");

    public static final SemanticsKey[] delegatedProperties = {
        new SemanticsKey(new SemanticsPropertyKey("StateDescription")),
        new SemanticsKey(new SemanticsPropertyKey("ProgressBarRangeInfo")),
        new SemanticsKey(new SemanticsPropertyKey("PaneTitle")),
        new SemanticsKey(new SemanticsPropertyKey("LiveRegion")),
        new SemanticsKey(new SemanticsPropertyKey("Focused")),
        new SemanticsKey(IS_TRAVERSAL_GROUP),
        new SemanticsKey(new SemanticsPropertyKey("IsContainer")),
        new SemanticsKey(new SemanticsPropertyKey("TraversalIndex")),
        new SemanticsKey(new SemanticsPropertyKey("Role")),
        new SemanticsKey(new SemanticsPropertyKey("TestTag")),
        new SemanticsKey(TranslationKeys.HORIZONTAL),
        new SemanticsKey(TranslationKeys.VERTICAL),
    };

    private SemanticsProperties() {
    }

    public static void setTraversalGroup(SemanticsScope scope) {
        scope.set(IS_TRAVERSAL_GROUP, Boolean.TRUE);
    }
}

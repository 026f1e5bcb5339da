// Stand-in: holder of Compose's Composer.Empty as the layout helpers read it.
package com.pellarix.gramsieve.internal;

/**
 * EMPTY is what Composer.rememberedValue returns for a slot not yet written; it is the same
 * object as SpacingDefaults.Default.
 */
public final class StopwatchHolder {
    public static final Stopwatch EMPTY = SpacingDefaults.Default;

    private StopwatchHolder() {
    }
}

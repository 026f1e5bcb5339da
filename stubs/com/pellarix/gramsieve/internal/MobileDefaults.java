// Stand-in: Compose's default BringIntoViewSpec, used on phones and tablets.
package com.pellarix.gramsieve.internal;

/**
 * Scrolls an item into view by the least distance that shows it.
 */
public final class MobileDefaults {
    public static final MobileDefaults style = new MobileDefaults();

    private MobileDefaults() {
    }
}

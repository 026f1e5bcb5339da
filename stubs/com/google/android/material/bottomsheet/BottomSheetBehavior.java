// Stand-in: Material's BottomSheetBehavior, reduced to the inset fields and peek refresh the project uses.
package com.google.android.material.bottomsheet;

/**
 * Bottom-sheet behaviour state fed by window insets: the top, bottom system and bottom gesture
 * insets, and which sides the insets pad or set margins on.
 */
public class BottomSheetBehavior {
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int peekHeight;
    public int effectivePeekHeight;

    /** Recomputes the peek height so the sheet clears the bottom system and gesture insets. */
    public void updatePeekHeight() {
        effectivePeekHeight = peekHeight + Math.max(insetBottom, gestureInsetBottom);
    }
}

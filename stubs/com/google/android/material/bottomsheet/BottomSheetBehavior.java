// Stand-in: Material's BottomSheetBehavior, reduced to the inset fields and peek refresh the project uses.
package com.google.android.material.bottomsheet;

/**
 * Bottom-sheet behaviour state fed by window insets: w top inset, v bottom system inset, m bottom
 * gesture inset; o pads the bottom, p/q pad left/right, s/t/u set left/right/top margins.
 */
public class BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekHeight;
    public int effectivePeekHeight;

    /** Recomputes the peek height so the sheet clears the bottom system and gesture insets. */
    public void I() {
        effectivePeekHeight = peekHeight + Math.max(v, m);
    }
}

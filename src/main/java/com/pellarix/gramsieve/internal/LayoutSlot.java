/*
 * Seven layout slots; ordinals follow declaration order, from TopBar at 0 to MainContent at 6.
 */
package com.pellarix.gramsieve.internal;

public enum LayoutSlot {
   TopBar,
   BottomBar,
   Snackbar,
   FloatingToolbar,
   Fab,
   Popup,
   MainContent;

   private LayoutSlot() {
   }
}

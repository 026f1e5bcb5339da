/*
 * A two-argument composable body that draws a sheet container through UiHelpers.sheetContainer
 * from values captured at construction. The constructor that ran sets kind, and invoke switches on
 * it. Kind 0 passes the caller's changed flags to the composer's skip check and calls
 * skipRemaining when composition is declined. Any other kind always composes, with changed flags
 * recomputed from a constant.
 */
package com.pellarix.gramsieve.internal;

public final class ComposableLambda implements Function2 {

   /**
    * The first constructor sets this to 0 and the second sets it to 1; invoke's switch reads it.
    */
   public final int kind;
   public final Modifier2 owner;
   public final String title;
   public final long minDelay;
   public final String subtitle;
   public final long duration;
   public final long spacing;
   public final long padding;
   public final long offset;
   public final boolean enabled;
   public final ActionProvider shape;
   public final Alignment icon;

   public ComposableLambda(final Modifier2 owner, final String title, final long src, final String subtitle, final long skey, final long skeyFlags, final long padding, final long b, final boolean scrollerSryle, final ActionProvider alignment, final Alignment leadingIcon) {
      this.kind = 0;
      this.owner = owner;
      this.title = title;
      this.minDelay = src;
      this.subtitle = subtitle;
      this.duration = skey;
      this.spacing = skeyFlags;
      this.padding = padding;
      this.offset = b;
      this.enabled = scrollerSryle;
      this.shape = alignment;
      this.icon = leadingIcon;
   }

   /**
    * The trailing marker only tells this overload apart from the first one and is not stored; this
    * constructor sets kind to 1.
    */
   public ComposableLambda(final Modifier2 owner, final String title, final long minDelay, final String subtitle, final long duration, final long spacing, final long padding, final long offset, final boolean hasState, final ActionProvider shape, final Alignment alignment, int marker) {
      this.kind = 1;
      this.owner = owner;
      this.title = title;
      this.minDelay = minDelay;
      this.subtitle = subtitle;
      this.duration = duration;
      this.spacing = spacing;
      this.padding = padding;
      this.offset = offset;
      this.enabled = hasState;
      this.shape = shape;
      this.icon = alignment;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      switch (kind) {
         default: {
            final Composer $composer = (Composer)o;
            ((Integer)o2).getClass();
            // The changed flags come from UiHelpers.updateChangedFlags(1), not from the caller's
            // argument, and are passed on in place of the 0 used by the other branch.
            final int $changed = UiHelpers.updateChangedFlags(1);
            UiHelpers.sheetContainer((UiModifier) owner, title, this.minDelay, subtitle, this.duration, spacing, padding, offset, enabled, (NullaryFunction) shape, icon::render, $composer, $changed);
            return Unit.INSTANCE;
         }
         case 0: {
            final Composer $composer = (Composer)o;
            final int $changed = (Integer)o2;
            // Bit 0 of $changed, and whether the low two bits equal 2, are passed to
            // shouldCompose. For example, $changed = 3 passes (1, true) and $changed = 2 passes
            // (0, false). A false result leads to skipRemaining instead of drawing.
            if ($composer.shouldCompose($changed & 1, ($changed & 3) != 2)) {
               // The icon is handed over as a method reference to its render method, not as the
               // object itself.
               UiHelpers.sheetContainer((UiModifier) owner, title, this.minDelay, subtitle, this.duration, spacing, padding, offset, enabled, (NullaryFunction) shape, icon::render, $composer, 0);
            } else {
               $composer.skipRemaining();
            }
            return Unit.INSTANCE;
         }
      }
   }
}

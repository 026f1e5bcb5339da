/*
 * Draw-cache builder that draws a tinted border along a rounded outline. The corner radius is half
 * the cached width. The action, enabled flag, outline and brush are handed to a BorderDrawer.
 */
package com.pellarix.gramsieve.internal;

public final class WeightedBoxContent extends LambdaBase implements ComposeFunction {
    public final long color;
    public final ActionProvider action;
    public final boolean enabled;

    public WeightedBoxContent(long j, ActionProvider actionProvider, boolean z) {
        super(1);
        this.color = j;
        this.action = actionProvider;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawCacheScope scope = (DrawCacheScope) obj;
        // The high 32 bits of the packed size hold the width as float bits. A width of 120 gives a
        // radius of 60.
        float f = Float.intBitsToFloat((int) (scope.cacheParams.size() >> 32)) / 2.0f;
        Outline outline = OutlineFactory.roundedOutline(scope, f);
        // The brush tints with the stored color; the 5 is passed through as given.
        TintBrush brush = new TintBrush(this.color, 5);
        return scope.drawWith(new BorderDrawer(this.action, this.enabled, outline, brush));
    }
}

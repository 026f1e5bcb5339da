// Stand-in: Compose's EdgeEffectWrapper, the platform EdgeEffects of an overscroll effect.
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * One EdgeEffect per edge (top, bottom, left, right), each made on first use, plus a "negation"
 * per edge that pulls the opposite way to keep a stretch balanced. size is the container size
 * (width high, height low) that new effects take, the side effects rotated.
 */
public final class EdgeEffectSet {
    public final Context context;
    public long size;
    public EdgeEffect top;
    public EdgeEffect bottom;
    public EdgeEffect left;
    public EdgeEffect right;
    public EdgeEffect topNegation;
    public EdgeEffect bottomNegation;
    public EdgeEffect leftNegation;
    public EdgeEffect rightNegation;

    public EdgeEffectSet(Context context) {
        this.context = context;
    }

    /** Whether the effect exists and is still showing. */
    public static boolean isAnimating(EdgeEffect effect) {
        return effect != null && !effect.isFinished();
    }

    /** Whether the effect exists and is pulled away from rest. */
    public static boolean isStretched(EdgeEffect effect) {
        return effect != null && effect.getDistance() != 0.0F;
    }

    /** A new effect for an edge across orientation, sized to the container. */
    public EdgeEffect create(Orientation orientation) {
        EdgeEffect effect = new EdgeEffect(context);
        int width = (int) (size >> 32);
        int height = (int) size;
        if (orientation == Orientation.Vertical) {
            effect.setSize(width, height);
        } else {
            effect.setSize(height, width);
        }
        return effect;
    }

    public EdgeEffect getOrCreateTop() {
        if (top == null) {
            top = create(Orientation.Vertical);
        }
        return top;
    }

    public EdgeEffect getOrCreateBottom() {
        if (bottom == null) {
            bottom = create(Orientation.Vertical);
        }
        return bottom;
    }

    public EdgeEffect getOrCreateLeft() {
        if (left == null) {
            left = create(Orientation.Horizontal);
        }
        return left;
    }

    public EdgeEffect getOrCreateRight() {
        if (right == null) {
            right = create(Orientation.Horizontal);
        }
        return right;
    }
}

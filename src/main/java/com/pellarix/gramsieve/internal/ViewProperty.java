/*
 * Float animation property that reads and writes one View attribute chosen by propertyIndex. 0 is
 * alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX, and any other index rotationY. setProperty
 * and getProperty share this mapping, so a value read back is the one just written.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

public final class ViewProperty extends FloatPropertyCompat {

    public final int propertyIndex;

    public ViewProperty(int propertyIndex) {
        super();
        this.propertyIndex = propertyIndex;
    }

    @Override
    public final void setProperty(Object view, float value) {
        // Any index outside 0 to 4, including negative ones, falls to rotationY rather than
        // failing.
        switch (propertyIndex) {
            case 0: {
                ((View) view).setAlpha(value);
                return;
            }
            case 1: {
                ((View) view).setScaleX(value);
                return;
            }
            case 2: {
                ((View) view).setScaleY(value);
                return;
            }
            case 3: {
                ((View) view).setRotation(value);
                return;
            }
            case 4: {
                ((View) view).setRotationX(value);
                return;
            }
            default: {
                ((View) view).setRotationY(value);
                return;
            }
        }
    }

    @Override
    public final float getProperty(Object view) {
        switch (propertyIndex) {
            case 0: {
                return ((View)view).getAlpha();
            }
            case 1: {
                return ((View)view).getScaleX();
            }
            case 2: {
                return ((View)view).getScaleY();
            }
            case 3: {
                return ((View)view).getRotation();
            }
            case 4: {
                return ((View)view).getRotationX();
            }
            default: {
                return ((View)view).getRotationY();
            }
        }
    }
}

/*
 * Reads a constraint layout state entry from XML attributes: an optional layout reference and four
 * margin dimensions. Margins start at NaN and layoutId at -1, and they keep these values when an
 * attribute is absent, so NaN and -1 mark unset values. When the reference points to a layout
 * resource, that layout is inflated and its constraints are loaded into constraintSet, which
 * otherwise stays null.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutState {
    public float bottomMargin;
    public float endMargin;
    public float topMargin;
    public float startMargin;
    public int layoutId;
    public ConstraintSetHolder constraintSet;

    public ConstraintLayoutState(Context context, XmlResourceParser xmlResourceParser) {
        super();
        this.bottomMargin = Float.NaN;
        this.endMargin = Float.NaN;
        this.topMargin = Float.NaN;
        this.startMargin = Float.NaN;
        this.layoutId = -1;
        AttributeSet attrs = Xml.asAttributeSet(xmlResourceParser);
        // The index values 0 to 4 tested below are positions in
        // StyleableAttrs.ConstraintLayoutState.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.ConstraintLayoutState);
        final int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            // getIndex yields only attributes present in the XML, so absent ones never enter the
            // loop and keep their defaults.
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                int resourceId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                this.layoutId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(resourceId);
                // Only a reference to a layout resource is inflated, with no parent, and loaded
                // into the state's constraint set. Other resource types only set layoutId.
                if ("layout".equals(resourceTypeName)) {
                    this.constraintSet = new ConstraintSetHolder();
                    this.constraintSet.load((ConstraintLayout) LayoutInflater.from(context).inflate(resourceId, null));
                }
            } else if (index == 1) {
                // Indexes 1 to 4 map to start, end, top and bottom in that order, each passing its
                // current value as the fallback.
                this.startMargin = obtainStyledAttributes.getDimension(index, this.startMargin);
            } else if (index == 2) {
                this.endMargin = obtainStyledAttributes.getDimension(index, this.endMargin);
            } else if (index == 3) {
                this.topMargin = obtainStyledAttributes.getDimension(index, this.topMargin);
            } else if (index == 4) {
                this.bottomMargin = obtainStyledAttributes.getDimension(index, this.bottomMargin);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Recycling returns the TypedArray to the framework, so it must not be read after this
        // call.
        obtainStyledAttributes.recycle();
    }
}

/*
 * Holds per-child layout settings for a coordinator-style parent: gravity, an anchor id with its
 * own gravity, a keyline, inset and dodge edge flags, per-type interaction flags and an optional
 * CoordinatorBehavior. Every constructor sets the same defaults: wrap-content size, keyline and
 * anchorId at -1 and the other ints at 0. The attribute constructor then overrides these from
 * Styleables.layoutParams. When a behavior attribute is present, it resolves the class name and
 * builds the behavior through a per-thread constructor cache. Once the attributes are recycled, it
 * calls onAttachedTo with these params.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    public int anchorGravity;
    public int anchorId;
    public CoordinatorBehavior behavior;
    /**
     * Only the attribute constructor sets this, to whether the behavior attribute exists at all,
     * so it is true even when the name is empty and behavior stays null.
     */
    public boolean behaviorResolved = false;
    public boolean didAcceptNestedScroll;
    public boolean didBlockInteraction;
    public int dodgeInsetEdges;
    public int gravity;
    public int insetEdge;
    public int insetOffsetX;
    public int insetOffsetY;
    public int keyline;
    public View anchorDummy;
    public View anchorView;
    /**
     * Allocated in every constructor and never reassigned.
     */
    public final Rect tmpRect;

    public CoordinatorParams() {
        // Both dimensions are -2, the platform's WRAP_CONTENT value.
        super(-2, -2);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tmpRect = new Rect();
    }

    public CoordinatorParams(CoordinatorParams coordinatorParams) {
        // The super call takes only size and margins from the source; the coordinator fields below
        // start from their defaults, not from the source's values.
        super(coordinatorParams);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tmpRect = new Rect();
    }

    public CoordinatorParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tmpRect = new Rect();
    }

    public CoordinatorParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tmpRect = new Rect();
    }

    public CoordinatorParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tmpRect = new Rect();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.layoutParams);
        gravity = obtainStyledAttributes.getInteger(0, 0);
        // A missing anchor attribute gives -1, the same value the other constructors use as the
        // default.
        anchorId = obtainStyledAttributes.getResourceId(1, -1);
        anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        keyline = obtainStyledAttributes.getInteger(6, -1);
        insetEdge = obtainStyledAttributes.getInt(5, 0);
        dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        behaviorResolved = obtainStyledAttributes.hasValue(3);
        if (behaviorResolved) {
            String name = obtainStyledAttributes.getString(3);
            CoordinatorBehavior parsedBehavior = null;
            if (!TextUtils.isEmpty(name)) {
                // Resolve relative or bare class names to a fully qualified one
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    ThreadLocal constructorCache = CoordinatorLayout.CONSTRUCTORS;
                    // The map is created lazily for each thread and keyed by the resolved name, so
                    // reflection looks up each class's constructor once per thread.
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // The class is loaded without running its static initialisation. It must
                        // have a public constructor matching CONSTRUCTOR_PARAMS, which is then
                        // called with the context and attribute set.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    parsedBehavior = (CoordinatorBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any reflection or construction failure is reported with the resolved class
                    // name in the message.
                    Failures.raise("Could not inflate Behavior subclass ".concat(name), e);
                    throw null;
                }
            }
            behavior = parsedBehavior;
        }
        // The attributes are recycled after every read and before the behavior is attached.
        obtainStyledAttributes.recycle();
        CoordinatorBehavior coordinatorBehavior =  behavior;
        if (coordinatorBehavior != null) {
            coordinatorBehavior.onAttachedTo(this);
        }
    }

    /**
     * Maps a type code to a stored flag: 0 returns didBlockInteraction, 1 returns
     * didAcceptNestedScroll, and any other code returns false.
     */
    public final boolean isAcceptedForType(int n) {
        boolean bl = false;
        if (n == 0) {
            return didBlockInteraction;
        }
        if (n == 1) {
            return didAcceptNestedScroll;
        }
        return bl;
    }
}

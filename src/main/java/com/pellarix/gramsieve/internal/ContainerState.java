/*
 * Mutable holder for a parent and a child view group, two flags and an index range.
 */
package com.pellarix.gramsieve.internal;

import android.view.ViewGroup;

public final class ContainerState {
    public boolean active;
    public ViewGroup parentView;
    public ViewGroup childView;
    public boolean changed;
    public int startIndex;
    public int endIndex;
}

package com.pellarix.gramsieve;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** The views of a tree, depth-first from its root, for the screen tests. */
public final class ViewTree {
    private ViewTree() {
    }

    public static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        add(root, out);
        return out;
    }

    private static void add(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                add(group.getChildAt(i), out);
            }
        }
    }
}

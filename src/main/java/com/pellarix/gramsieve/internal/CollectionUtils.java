package com.pellarix.gramsieve.internal;

import android.view.View;
import android.widget.TextView;

import java.util.Collection;

/**
 * Small helpers for sizing collections and describing views in diagnostics.
 */
public final class CollectionUtils {

    /** The size of a collection, or 10 for any other iterable whose size is not known up front. */
    public static int sizeOrDefault(Object iterable) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return 10;
    }

    /**
     * Class name, resource entry name when the id has one, and the text of a TextView. Example:
     * "Switch#enable_switch:Enabled".
     */
    public static String describeView(View view) {
        if (view == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(view.getClass().getSimpleName());
        int id = view.getId();
        if (id != View.NO_ID) {
            sb.append('#');
            try {
                sb.append(view.getResources().getResourceEntryName(id));
            } catch (RuntimeException e) {
                sb.append(Integer.toHexString(id));
            }
        }
        if (view instanceof TextView) {
            sb.append(':').append(((TextView) view).getText());
        }
        return sb.toString();
    }

    /** Whether the modifier node is attached to a layout node. */
    public static boolean isAttached(ModifierNodeBase node) {
        return node.isAttached;
    }

    /** The layout node the modifier node belongs to. */
    public static ComposeHost nodeOf(ModifierNodeBase node) {
        return node.layoutNode;
    }
}

// Stand-in: androidx LinearLayoutManager, the vertical list layout the RecyclerView stand-in performs.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays a list's items out one under another, as the RecyclerView stand-in does.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}

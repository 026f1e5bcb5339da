// Stand-in: appcompat's CascadingMenuPopup state, reduced to what the files use.
package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The cascade of shown menus (Bindings, outermost first) and the handler their delayed hover
 * actions are posted on.
 */
public class MenuDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Binding> bindings = new ArrayList<>();
}

package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
	/** Wraps the view's root window insets and binds them to the root view; null when the view has none. */
	public static WindowInsetsCompat applyRootInsets(View view) {
		// This is null while the view is not attached to a window, so callers must handle a null
		// result.
		WindowInsets w = view.getRootWindowInsets();
		if (w != null) {
			WindowInsetsCompat compat = WindowInsetsCompat.toCompat(null, w);
			WindowInsetsImpl i = compat.insets;
			i.setRootInsets(compat);
			View r = view.getRootView();
			i.setRootView(r);
			i.bindRootView(r);
			i.recycle();
			return compat;
		}
		return null;
	}
}

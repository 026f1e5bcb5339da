/*
 * Sets up edge-to-edge system bars and then shows ContentHolder.content in a ComposeView. If the
 * content frame's first child is already a ComposeView, only its content is replaced. Otherwise a
 * new view is built, and the activity is tagged on the decor view as lifecycle, view-model store
 * and saved-state owner wherever no owner is found. Only after that tagging is the view set as
 * content.
 */
package com.pellarix.gramsieve.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pellarix.gramsieve.R;
import com.pellarix.gramsieve.internal.BarScrimConfig;
import com.pellarix.gramsieve.internal.BaseActivity;
import com.pellarix.gramsieve.internal.ComposableLambda;
import com.pellarix.gramsieve.internal.ComposeView;
import com.pellarix.gramsieve.internal.ContentHolder;
import com.pellarix.gramsieve.internal.DarkModeDetector;
import com.pellarix.gramsieve.internal.EdgeToEdgeHelper;
import com.pellarix.gramsieve.internal.LayoutParamsDefaults;
import com.pellarix.gramsieve.internal.LifecycleOwnerLookup;
import com.pellarix.gramsieve.internal.SavedStateOwnerLookup;
import com.pellarix.gramsieve.internal.SequenceUtils;
import com.pellarix.gramsieve.internal.SystemBarStyle;
import com.pellarix.gramsieve.internal.ViewTreeLambdas;

public final class MainActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkModeDetector detectDarkMode = DarkModeDetector.fromResources;
        // The status bar style gets 0 for both scrim values, while the navigation bar uses the
        // default light and dark scrims.
        SystemBarStyle statusStyle = new SystemBarStyle(0, 0, detectDarkMode);
        SystemBarStyle navigationStyle = new SystemBarStyle(
            BarScrimConfig.defaultLightScrim,
            BarScrimConfig.defaultDarkScrim,
            detectDarkMode
        );
        View decorView = getWindow().getDecorView();
        Resources statusResources = decorView.getResources();
        // The dark-mode flag is computed separately for each bar from the decor view's resources
        // and passed to setUp below.
        boolean statusBarDark = (Boolean) detectDarkMode.invoke(statusResources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) detectDarkMode.invoke(navigationResources);
        EdgeToEdgeHelper edgeToEdge = new EdgeToEdgeHelper();
        Window window = getWindow();
        edgeToEdge.setUp(statusStyle, navigationStyle, window, decorView, statusBarDark, navigationBarDark);
        Window cutoutWindow = getWindow();
        // This runs after setUp, on the same helper and window.
        edgeToEdge.adjustLayoutInDisplayCutoutMode(cutoutWindow);
        ComposableLambda content = ContentHolder.content;
        // Reuse an existing compose view if the activity content already holds one
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (existing instanceof ComposeView) {
            existingView = (ComposeView) existing;
        } else {
            existingView = null;
        }
        // The early return skips owner tagging and setContentView, because the reused view already
        // sits in the content frame.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        // The parent composition context is cleared before setContent, the same as in the reuse
        // branch.
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Register this activity as view tree owner where none is set yet
        View rootView = getWindow().getDecorView();
        if (LifecycleOwnerLookup.find(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        // A sequence is built from the decor view using ViewTreeLambdas.parentView and mapped with
        // viewModelStoreOwner; the activity is tagged only when that mapping yields no non-null
        // owner.
        if (SequenceUtils.firstOrNull(
            SequenceUtils.mapNotNull(
                SequenceUtils.generate(rootView, ViewTreeLambdas.parentView),
                ViewTreeLambdas.viewModelStoreOwner
            )
        ) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwnerLookup.find(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // This runs last, so the decor view already carries the owner tags when the compose view
        // is attached.
        setContentView(composeView, LayoutParamsDefaults.contentLayoutParams);
    }
}

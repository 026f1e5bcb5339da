/*
 * Applies and undoes per-view filter decisions on message views. resolveViewState compares the
 * current settings and message key with a ViewFilterState kept in the view's tag and picks NONE,
 * APPLY, REPLACE, REFRESH or RESTORE. Before changing anything it snapshots the view's original
 * layout and interaction properties, then returns a HookTarget with the old and new keys.
 * restoreViewState puts back only the properties that still hold the values the filter wrote, so
 * changes made since by other code are kept. applyMeasuredHeight forces a measured size through a
 * View method looked up once at class load.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.pellarix.gramsieve.R;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.FilterSettings;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.reflect.Method;

public abstract class ViewFilterUtils {
    // View method taking two int arguments, resolved once and used to force a measured size.
    public static final Method overrideHeightMethod;

    static {
        // If the lookup fails the field stays null, and applyMeasuredHeight then returns without
        // acting.
        Method method;
        try {
            String name = NativeBridge.text(-986683118641204549L, 521483125630074560L);
            Class[] parameterTypes = new Class[2];
            // The chained assignment sets both parameter types to int.
            parameterTypes[1] = parameterTypes[0] = int.class;
            method = MethodLookup.find(View.class, name, parameterTypes);
            // setAccessible allows the method to be invoked even when it is not public.
            method.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            method = null;
        }
        overrideHeightMethod = method;
    }

    // Restores a filtered view to the unfiltered layout/state captured before hook mutations.
    public static boolean restoreViewState(View view, ViewFilterState state) {
        // Each property follows one rule: it is reset only when the view still holds the value the
        // filter applied and that value differs from the original. For example, a height applied
        // as 0 over an original of 120 goes back to 120, but a height that other code has since
        // set to 80 is left alone.
        boolean changed = false;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            boolean layoutChanged = false;
            // Integer.MIN_VALUE in appliedHeight marks that no applied height was recorded, so
            // height is left untouched.
            if (state.appliedHeight != Integer.MIN_VALUE
                    && layoutParams.height == state.appliedHeight
                    && layoutParams.height != state.originalHeight) {
                layoutParams.height = state.originalHeight;
                layoutChanged = true;
            }
            // Margins are restored only when the state recorded applied margins and the params
            // support margins; each side is checked on its own.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams && state.hasAppliedMargins) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams.topMargin == state.appliedTopMargin
                        && marginLayoutParams.topMargin != state.originalTopMargin) {
                    marginLayoutParams.topMargin = state.originalTopMargin;
                    layoutChanged = true;
                }
                if (marginLayoutParams.bottomMargin == state.appliedBottomMargin
                        && marginLayoutParams.bottomMargin != state.originalBottomMargin) {
                    marginLayoutParams.bottomMargin = state.originalBottomMargin;
                    layoutChanged = true;
                }
                if (marginLayoutParams.leftMargin == state.appliedLeftMargin
                        && marginLayoutParams.leftMargin != state.originalLeftMargin) {
                    marginLayoutParams.leftMargin = state.originalLeftMargin;
                    layoutChanged = true;
                }
                if (marginLayoutParams.rightMargin == state.appliedRightMargin
                        && marginLayoutParams.rightMargin != state.originalRightMargin) {
                    marginLayoutParams.rightMargin = state.originalRightMargin;
                    layoutChanged = true;
                }
            }
            // setLayoutParams runs once after all the edits, and only when at least one of them
            // changed something.
            if (layoutChanged) {
                view.setLayoutParams(layoutParams);
                changed = true;
            }
        }
        // Minimum height, alpha, visibility and the three interaction flags are checked the same
        // way but do not depend on layout params, so they are restored even when the view has
        // none.
        if (state.appliedMinimumHeight == view.getMinimumHeight()
                && state.appliedMinimumHeight != state.originalMinimumHeight) {
            if (view.getMinimumHeight() != state.originalMinimumHeight) {
                view.setMinimumHeight(state.originalMinimumHeight);
                changed = true;
            }
        }
        // Float.compare treats NaN as equal to itself, unlike ==, so a stored NaN alpha still
        // matches.
        if (Float.compare(view.getAlpha(), state.appliedAlpha) == 0
                && Float.compare(state.appliedAlpha, state.originalAlpha) != 0) {
            if (Float.compare(view.getAlpha(), state.originalAlpha) != 0) {
                view.setAlpha(state.originalAlpha);
                changed = true;
            }
        }
        if (view.getVisibility() == state.appliedVisibility
                && state.appliedVisibility != state.originalVisibility) {
            if (view.getVisibility() != state.originalVisibility) {
                view.setVisibility(state.originalVisibility);
                changed = true;
            }
        }
        if (view.isClickable() == state.appliedClickable
                && state.appliedClickable != state.originalClickable) {
            if (view.isClickable() != state.originalClickable) {
                view.setClickable(state.originalClickable);
                changed = true;
            }
        }
        if (view.isLongClickable() == state.appliedLongClickable
                && state.appliedLongClickable != state.originalLongClickable) {
            if (view.isLongClickable() != state.originalLongClickable) {
                view.setLongClickable(state.originalLongClickable);
                changed = true;
            }
        }
        if (view.isEnabled() == state.appliedEnabled
                && state.appliedEnabled != state.originalEnabled) {
            if (view.isEnabled() != state.originalEnabled) {
                view.setEnabled(state.originalEnabled);
                changed = true;
            }
        }
        // One layout request on the view and its parent covers every restored property; nothing is
        // requested when nothing changed.
        if (changed) {
            requestLayoutWithParent(view);
        }
        // The result tells callers whether any property was reset.
        return changed;
    }

    // 读取标签状态，用于判断当前view是否已经使用过标签处理
    public static ViewFilterState getViewState(View view) {
        // A null view and a tag of any other type both yield null, so callers treat either as
        // having no stored state.
        Object tag;
        if (view == null) {
            tag = null;
        } else {
            tag = view.getTag(R.id.gramsieve_view_state);
        }
        return tag instanceof ViewFilterState ? (ViewFilterState) tag : null;
    }

    // Clears the filter tags stored on the view.
    public static void clearViewState(View view) {
        // No view properties are undone here; restoreViewState must run first, as resolveViewState
        // does, or the original values are lost with the state object.
        view.setTag(R.id.gramsieve_view_state, null);
        view.setTag(R.id.gramsieve_last_message_key, null);
        view.setTag(R.id.gramsieve_last_decision_action, null);
    }

    // Forces the view's measured size through reflection to match the current filter decision.
    public static void applyMeasuredHeight(View view, FilterSettings settings, int collapseSize) {
        // Live settings take priority: enabled settings give their action and disabled settings
        // give none. The stored action is read only when settings is null.
        FilterConfig.Action action = null;
        if (settings != null) {
            action = settings.enabled ? settings.action : null;
        } else {
            ViewFilterState state = getViewState(view);
            if (state != null) {
                action = state.action;
            }
        }
        // Nothing is forced for a null view, a missing action, DEBUG_MARK (which keeps its size),
        // or when the reflected method was not found.
        if (view == null || action == null || action == FilterConfig.Action.DEBUG_MARK || overrideHeightMethod == null) {
            return;
        }
        // Taking the larger of measured and laid-out width keeps the current width even for a view
        // that has not been measured yet.
        int width = Math.max(view.getMeasuredWidth(), view.getWidth());
        // COLLAPSE with a positive collapseSize gives 24dp, e.g. density 2.75 gives 66px, never
        // taller than a positive original height. Every other case forces height 0.
        int targetHeight = action == FilterConfig.Action.COLLAPSE && collapseSize > 0 ? Math.round(24.0f * view.getResources().getDisplayMetrics().density) : 0;
        ViewFilterState storedState = getViewState(view);
        // A non-positive original height such as WRAP_CONTENT (-2) leaves the 24dp value
        // unchanged.
        if (targetHeight > 0 && storedState != null && storedState.originalHeight > 0) {
            targetHeight = Math.min(targetHeight, storedState.originalHeight);
        }
        // Arguments are passed to the two-int method in width, height order.
        ReflectUtil2.invoke(view, overrideHeightMethod, width, targetHeight);
    }

    // Requests a layout pass on the view and on its parent view.
    public static void requestLayoutWithParent(View view) {
        // The parent is asked for a layout only when it is a View; a non-View parent is skipped.
        view.requestLayout();
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            ((View) parent).requestLayout();
        }
    }

    // Decides how the view's stored filter state must change for the current decision and applies it.
    public static HookTarget resolveViewState(View view, FilterSettings settings, String messageKey, int collapseSize) {
        // A null view yields NONE with empty keys and its tags are not touched.
        if (view == null) {
            return new HookTarget(ViewFilterAction.NONE, "", "");
        }
        // Disabled settings count the same as no settings: there is no decision, which leads to
        // RESTORE or NONE.
        boolean hasDecision = settings != null && settings.enabled;
        FilterConfig.Action decisionAction = hasDecision ? settings.action : null;
        // A null message key becomes empty, so key comparisons and the stored key never hold null.
        String safeMessageKey = messageKey == null ? "" : messageKey;
        ViewFilterState state = getViewState(view);
        boolean hasState = state != null;
        String lastMessageKey = state == null ? "" : state.messageKey;
        FilterConfig.Action lastDecisionAction = state == null ? null : state.action;
        boolean originalLayoutPreserved = true;
        // originalLayoutPreserved is true only when every tracked property still equals what the
        // filter last applied. Any drift, e.g. other code setting visibility back to VISIBLE,
        // turns a same-key, same-action call into REFRESH.
        if (state != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            originalLayoutPreserved = (state.appliedHeight == Integer.MIN_VALUE
                    || (layoutParams != null && layoutParams.height == state.appliedHeight))
                    && (!state.hasAppliedMargins
                    || (layoutParams instanceof ViewGroup.MarginLayoutParams
                    && ((ViewGroup.MarginLayoutParams) layoutParams).topMargin == state.appliedTopMargin
                    && ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin == state.appliedBottomMargin
                    && ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin == state.appliedLeftMargin
                    && ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin == state.appliedRightMargin))
                    && view.getMinimumHeight() == state.appliedMinimumHeight
                    && view.getVisibility() == state.appliedVisibility
                    && Float.compare(view.getAlpha(), state.appliedAlpha) == 0
                    && view.isClickable() == state.appliedClickable
                    && view.isLongClickable() == state.appliedLongClickable
                    && view.isEnabled() == state.appliedEnabled;
        }
        // With no decision the result is RESTORE if state exists, else NONE. A decision with no
        // state gives APPLY. With state but a different key or action it gives REPLACE. With the
        // same key and action it gives NONE, or REFRESH when the applied values drifted.
        ViewFilterAction lifecycleAction;
        if (!hasDecision) {
            lifecycleAction = hasState ? ViewFilterAction.RESTORE : ViewFilterAction.NONE;
        } else if (!hasState || !lastMessageKey.equals(safeMessageKey) || lastDecisionAction != decisionAction) {
            lifecycleAction = hasState ? ViewFilterAction.REPLACE : ViewFilterAction.APPLY;
        } else {
            lifecycleAction = originalLayoutPreserved ? ViewFilterAction.NONE : ViewFilterAction.REFRESH;
        }
        // renderId is the collapse size for COLLAPSE, with negatives clamped to 0, and 1 for every
        // other action or none; e.g. collapseSize 3 gives 3 and -5 gives 0.
        int targetRenderId = decisionAction == FilterConfig.Action.COLLAPSE ? Math.max(0, collapseSize) : 1;
        ViewFilterAction action = lifecycleAction;
        // A change in collapse size alone, with the same key and action, still forces a REFRESH
        // because the stored renderId no longer matches.
        if (action == ViewFilterAction.NONE
                && state != null
                && state.renderId != targetRenderId) {
            action = ViewFilterAction.REFRESH;
        }
        // Without a decision the view is restored and its tags cleared, and the old key is
        // returned as the first HookTarget key.
        if (!hasDecision) {
            if (action == ViewFilterAction.NONE || state == null) {
                return new HookTarget(ViewFilterAction.NONE, "", "");
            }
            // The key is read before clearViewState drops the state object.
            String key = state.messageKey;
            restoreViewState(view, state);
            clearViewState(view);
            return new HookTarget(ViewFilterAction.RESTORE, key, "");
        }
        if (action == ViewFilterAction.NONE) {
            return new HookTarget(ViewFilterAction.NONE, "", "");
        }
        // lastKey is empty for APPLY, since there was no earlier state.
        String lastKey = state == null ? "" : state.messageKey;
        // REPLACE and REFRESH both restore and clear first, so the snapshot below captures the
        // view's unfiltered values rather than those the filter wrote earlier.
        if (state != null && action == ViewFilterAction.REPLACE) {
            restoreViewState(view, state);
            clearViewState(view);
        } else if (state != null && action == ViewFilterAction.REFRESH) {
            restoreViewState(view, state);
            clearViewState(view);
        }
        // Snapshot of the values to restore later: without layout params the height is recorded as
        // WRAP_CONTENT, and params without margins record zero margins.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int previousVisibility = view.getVisibility();
        float previousAlpha = view.getAlpha();
        int previousMinimumHeight = view.getMinimumHeight();
        int previousHeight = layoutParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : layoutParams.height;
        int previousTopMargin = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : 0;
        int previousBottomMargin = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : 0;
        int previousLeftMargin = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin : 0;
        int previousRightMargin = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin : 0;
        boolean wasClickable = view.isClickable();
        boolean wasLongClickable = view.isLongClickable();
        boolean wasEnabled = view.isEnabled();
        // Besides the originals, the new state keeps the key, action and renderId that the next
        // call compares against.
        ViewFilterState capturedState = new ViewFilterState(
                previousVisibility,
                previousAlpha,
                previousMinimumHeight,
                previousHeight,
                previousTopMargin,
                previousBottomMargin,
                previousLeftMargin,
                previousRightMargin,
                wasClickable,
                wasLongClickable,
                wasEnabled,
                safeMessageKey,
                decisionAction,
                targetRenderId
        );
        // The key and action are also written to their own tags alongside the state object.
        view.setTag(R.id.gramsieve_view_state, capturedState);
        view.setTag(R.id.gramsieve_last_message_key, safeMessageKey);
        view.setTag(R.id.gramsieve_last_decision_action, decisionAction);
        // DEBUG_MARK keeps size and visibility; it only dims the view to 0.35 alpha and turns off
        // click, long click and enabled.
        if (decisionAction == FilterConfig.Action.DEBUG_MARK) {
            boolean changed = false;
            // Each changed update is computed before its setter runs, so it records whether that
            // property actually differed.
            changed = view.getAlpha() != 0.35f || changed;
            if (view.getAlpha() != 0.35f) {
                view.setAlpha(0.35f);
            }
            changed = view.isClickable() || changed;
            if (view.isClickable()) {
                view.setClickable(false);
            }
            changed = view.isLongClickable() || changed;
            if (view.isLongClickable()) {
                view.setLongClickable(false);
            }
            changed = view.isEnabled() || changed;
            if (view.isEnabled()) {
                view.setEnabled(false);
            }
            // store runs after the view has been changed, so it sees the applied values rather
            // than the originals.
            capturedState.store(view);
            if (changed) {
                requestLayoutWithParent(view);
            }
            return new HookTarget(action, lastKey, safeMessageKey);
        }
        // collapsed needs COLLAPSE with a positive collapse size; COLLAPSE with size 0 takes the
        // hide path below.
        boolean collapsed = decisionAction == FilterConfig.Action.COLLAPSE && targetRenderId > 0;
        boolean visualClearChanged = false;
        if (collapsed) {
            if (layoutParams != null) {
                // The collapsed height is 24dp, capped by a positive original height; e.g. density
                // 3 gives 72px, an original of 50 gives 50, and a negative WRAP_CONTENT or
                // MATCH_PARENT original keeps 72.
                int collapsedHeight = Math.round(24.0f * view.getResources().getDisplayMetrics().density);
                if (decisionAction == FilterConfig.Action.HIDE) {
                    collapsedHeight = 0;
                } else if (previousHeight > 0) {
                    collapsedHeight = Math.min(previousHeight, collapsedHeight);
                }
                boolean layoutChanged = layoutParams.height != collapsedHeight;
                if (layoutChanged) {
                    layoutParams.height = collapsedHeight;
                }
                // Top and bottom margins shrink to at most 2dp, e.g. 6px at density 3, while left
                // and right keep their originals. setMargins sits before the || so it runs even
                // when the height already changed.
                layoutChanged = setMargins(
                        layoutParams,
                        Math.min(previousTopMargin, Math.round(2.0f * view.getResources().getDisplayMetrics().density)),
                        Math.min(previousBottomMargin, Math.round(2.0f * view.getResources().getDisplayMetrics().density)),
                        previousLeftMargin,
                        previousRightMargin
                ) || layoutChanged;
                if (layoutChanged) {
                    view.setLayoutParams(layoutParams);
                    visualClearChanged = true;
                }
            }
        } else if (layoutParams != null) {
            // Every non-debug decision that is not collapsed sets height and all four margins to
            // zero.
            boolean layoutChanged = layoutParams.height != 0;
            if (layoutChanged) {
                layoutParams.height = 0;
            }
            boolean marginChanged = setMargins(layoutParams, 0, 0, 0, 0);
            if (layoutChanged || marginChanged) {
                view.setLayoutParams(layoutParams);
            }
            visualClearChanged = layoutChanged || marginChanged;
        }
        // Minimum height is cleared in both modes, since a nonzero minimum could hold the view
        // taller than the target height.
        if (view.getMinimumHeight() != 0) {
            view.setMinimumHeight(0);
            visualClearChanged = true;
        }
        // Collapsed views stay VISIBLE at 0.18 alpha as a thin placeholder; all others become GONE
        // with alpha 0.
        int targetVisibility = collapsed ? View.VISIBLE : View.GONE;
        if (view.getVisibility() != targetVisibility) {
            view.setVisibility(targetVisibility);
            visualClearChanged = true;
        }
        float targetAlpha = collapsed ? 0.18f : 0f;
        if (Float.compare(view.getAlpha(), targetAlpha) != 0) {
            view.setAlpha(targetAlpha);
            visualClearChanged = true;
        }
        // Click, long click and enabled are turned off in every filtered mode.
        if (view.isClickable()) {
            view.setClickable(false);
            visualClearChanged = true;
        }
        if (view.isLongClickable()) {
            view.setLongClickable(false);
            visualClearChanged = true;
        }
        if (view.isEnabled()) {
            view.setEnabled(false);
            visualClearChanged = true;
        }
        // As in the debug path, the state is stored only after the changes have been made.
        capturedState.store(view);
        if (visualClearChanged) {
            requestLayoutWithParent(view);
        }
        // The HookTarget carries the chosen action, the previous key (empty on APPLY) and the new
        // key.
        return new HookTarget(action, lastKey, safeMessageKey);
    }

    // Sets all four margins when the layout params support margins; returns whether any changed.
    public static boolean setMargins(ViewGroup.LayoutParams layoutParams, int top, int bottom, int left, int right) {
        // Params without margin support return false unchanged; otherwise the four sides are
        // written only when at least one of them differs.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return false;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        boolean changed = marginLayoutParams.topMargin != top
                || marginLayoutParams.bottomMargin != bottom
                || marginLayoutParams.leftMargin != left
                || marginLayoutParams.rightMargin != right;
        if (changed) {
            marginLayoutParams.topMargin = top;
            marginLayoutParams.bottomMargin = bottom;
            marginLayoutParams.leftMargin = left;
            marginLayoutParams.rightMargin = right;
        }
        return changed;
    }
}

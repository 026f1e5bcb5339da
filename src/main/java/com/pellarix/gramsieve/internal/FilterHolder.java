package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The module's filter panel for one chat, shown over the host screen: what it was opened with
 * (the host, the chat, the account and its settings, overrides and config access), its pages and
 * page history, and its input controls. At most one holder is current at a time.
 */
public final class FilterHolder {
    /** The holder on screen, if any. */
    public static final AtomicReference<FilterHolder> current = new AtomicReference<>();

    public final Context context;
    public final Object host;
    public final View anchor;
    public final String chatTitle;
    public final long dialogId;
    public final int chatType;
    public final int account;
    public final PreferenceStore settings;
    public final Object source;
    public final Object callback;
    public final ChatOverrides overrides;
    public final ConfigAccess configAccess;
    public final Runnable onChanged;
    public final Runnable onDismiss;
    public final String initialQuery;
    public final int initialScroll;
    public final boolean compactMode;
    public final Object origin;
    /** The language tag the panel's texts are picked for. */
    public final String language;

    /** The panel's container on screen; null until attached and after close. */
    public FrameLayout attachedView;
    /** The pages by key, the one shown and the keys shown before it. */
    public final Map<String, View> pages = new LinkedHashMap<>();
    public String currentPage;
    public final ArrayList<String> history = new ArrayList<>();
    public EditText searchInput;
    public EditText textEditor;
    public EditText limitInput;
    public CompoundButton enabledToggle;
    public RadioGroup modeGroup;
    public boolean suppressActionMode;
    public ActionMode actionMode;
    public volatile boolean destroyed;
    /** Set when the current page's data changed while it was shown. */
    public volatile boolean refreshPending;

    public FilterHolder(Context context, Object host, View anchor, String chatTitle, long dialogId, int chatType,
            int account, PreferenceStore settings, Object source, Object callback, ChatOverrides overrides,
            ConfigAccess configAccess, Runnable onChanged, Runnable onDismiss, String initialQuery, int initialScroll,
            boolean compactMode, Object origin) {
        this.context = context;
        this.host = host;
        this.anchor = anchor;
        this.chatTitle = chatTitle;
        this.dialogId = dialogId;
        this.chatType = chatType;
        this.account = account;
        this.settings = settings;
        this.source = source;
        this.callback = callback;
        this.overrides = overrides;
        this.configAccess = configAccess;
        this.onChanged = onChanged;
        this.onDismiss = onDismiss;
        this.initialQuery = initialQuery;
        this.initialScroll = initialScroll;
        this.compactMode = compactMode;
        this.origin = origin;
        this.language = context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    /**
     * Closes the current holder and opens a new one with these arguments over the anchor's
     * window; false when the anchor has no window root to show it in.
     */
    public static boolean reopen(Context context, Object host, View anchor, String chatTitle, long dialogId,
            int chatType, int account, PreferenceStore settings, Object source, Object callback,
            ChatOverrides overrides, ConfigAccess configAccess, Runnable onChanged, Runnable onDismiss,
            String initialQuery, int initialScroll, boolean compactMode, Object origin) {
        FilterHolder previous = current.get();
        if (previous != null) {
            previous.close();
        }
        View root = anchor == null ? null : anchor.getRootView();
        if (!(root instanceof ViewGroup)) {
            return false;
        }
        FilterHolder holder = new FilterHolder(context, host, anchor, chatTitle, dialogId, chatType, account, settings,
                source, callback, overrides, configAccess, onChanged, onDismiss, initialQuery, initialScroll,
                compactMode, origin);
        holder.attachedView = new FrameLayout(context);
        ((ViewGroup) root).addView(holder.attachedView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current.set(holder);
        holder.refreshStatus();
        return true;
    }

    /** The number of entries in a rule list; 0 for null. */
    public static int countEntries(List<?> entries) {
        return entries == null ? 0 : entries.size();
    }

    /** The FilterMode tagged on the group's checked button; DEFAULT when none is checked or tagged. */
    public static Object selectedMode(RadioGroup group) {
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        Object mode = checked == null ? null : checked.getTag();
        return mode instanceof FilterMode ? mode : FilterMode.DEFAULT;
    }

    /** Shows the page under key in the container, remembering the page shown before it. */
    public void openPage(String key) {
        View page = pages.get(key);
        if (page == null || attachedView == null) {
            return;
        }
        if (currentPage != null && !currentPage.equals(key)) {
            history.add(currentPage);
        }
        showPage(key, page);
    }

    /** Shows the current page again, with the settings and the override read anew. */
    public void reloadCurrentPage() {
        View page = currentPage == null ? null : pages.get(currentPage);
        if (page != null && attachedView != null) {
            showPage(currentPage, page);
        }
        refreshStatus();
    }

    /** Sets the toggle, the limit field and the chat's mode from what is stored now. */
    public void refreshStatus() {
        if (enabledToggle != null) {
            enabledToggle.setChecked(settings.getDefaultFlag());
        }
        if (limitInput != null) {
            limitInput.setText(String.valueOf(settings.getLimit()));
        }
        refreshOverrides();
    }

    /** Checks the mode button that matches the chat's stored override. */
    public void refreshOverrides() {
        if (modeGroup == null || overrides == null || dialogId == 0L) {
            return;
        }
        Boolean override = overrides.getOverride(account, dialogId);
        FilterMode mode = override == null ? FilterMode.DEFAULT : override ? FilterMode.ENABLED : FilterMode.DISABLED;
        for (int i = 0; i < modeGroup.getChildCount(); i++) {
            View child = modeGroup.getChildAt(i);
            if (child instanceof RadioButton && child.getTag() == mode) {
                modeGroup.check(child.getId());
            }
        }
    }

    /**
     * Filters the current page by the search text: rows whose text contains it (ignoring case)
     * stay visible, the others are hidden; an empty search shows every row.
     */
    public void updateContent() {
        View page = currentPage == null ? null : pages.get(currentPage);
        if (!(page instanceof ViewGroup)) {
            return;
        }
        String query = searchInput == null ? "" : searchInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        ViewGroup rows = (ViewGroup) page;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            boolean match = query.isEmpty()
                    || (row instanceof TextView && ((TextView) row).getText().toString().toLowerCase(Locale.ROOT).contains(query));
            row.setVisibility(match ? View.VISIBLE : View.GONE);
        }
    }

    /** Takes the panel off the screen and runs onDismiss; later calls do nothing. */
    public void close() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
        if (attachedView != null && attachedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) attachedView.getParent()).removeView(attachedView);
        }
        attachedView = null;
        current.compareAndSet(this, null);
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    private void showPage(String key, View page) {
        attachedView.removeAllViews();
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        attachedView.addView(page);
        currentPage = key;
        refreshPending = false;
    }
}

package com.pellarix.gramsieve.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.pellarix.gramsieve.R;
import com.pellarix.gramsieve.core.FilterConfig;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The module's config panel shown over a host screen: its switches and sections, the status and
 * output texts of its background jobs, and the account and config it edits. Its root view carries
 * the panel id and the panel as tag, so a back press can find and dismiss it.
 */
public final class FilterPanel {
    /** Enhancements that the panel does not offer as switches. */
    public static final EnumSet<FeatureSettings.EnhancementType> hiddenFeatures = EnumSet.noneOf(FeatureSettings.EnhancementType.class);

    public final View root;
    public final Context context;
    public volatile boolean destroyed;
    /** The account whose config the panel edits, and that config. */
    public int accountId;
    public FilterConfig config;
    /** Whether the panel edits one chat's settings rather than the global ones. */
    public boolean chatScoped;
    /** The panel's title, used in the texts of its jobs. */
    public String label = "";
    /** The id of the latest background job; results of older ones are dropped. */
    public volatile int requestId;
    public TextView statusText;
    public EditText outputText;
    public View verifiedLayout;
    public View rootLayout;
    public Switch enabledSwitch2;
    public Switch appSwitch;
    public Switch debugLogSwitch;
    public Switch excludeFromGlobalSwitch;
    public Switch dimSwitch;
    public Switch compactSwitch;
    public Switch enableSwitch;
    public Switch endDefaultSwitch;
    public Switch featureSwitch;
    public Switch toggleSwitch;
    public Switch ageSwitch;
    public Switch cacheSwitch;
    public Switch autoOverrideSwitch;
    /** Further switches by their settings key. */
    public final Map<String, Switch> cache = new LinkedHashMap<>();
    public final EnumMap<FeatureSettings.EnhancementType, Switch> enhancementSwitches = new EnumMap<>(FeatureSettings.EnhancementType.class);
    public final Map<Object, Switch> categorySwitches = new LinkedHashMap<>();
    public final Map<Object, Switch> filterSwitches = new LinkedHashMap<>();
    /** The panel's collapsible sections by key. */
    public final Map<String, View> sections = new LinkedHashMap<>();

    public FilterPanel(View root) {
        this.root = root;
        this.context = root.getContext();
        root.setId(R.id.gramsieve_host_config_panel_id);
        root.setTag(this);
    }

    /** The activity behind context, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        for (Context c = context; c != null; c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
        }
        return null;
    }

    /** The catalog format text filled with arg. */
    public String formatString(String format, Object arg) {
        return String.format(format, arg);
    }

    /** The catalog format text filled with args. */
    public String formatString(String format, Object... args) {
        return String.format(format, args);
    }

    /** Shows or hides the section under key; returns whether it is visible now. */
    public boolean updateSection(String key, Boolean visible) {
        View section = sections.get(key);
        boolean show = Boolean.TRUE.equals(visible);
        if (section != null) {
            section.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return section != null && show;
    }

    /** Takes the panel off the screen; later calls do nothing. */
    public void dismiss() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        requestId++;
        ViewParent parent = root.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(root);
        }
        root.setTag(null);
    }
}

package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleFactory;
import com.pellarix.gramsieve.protection.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilterPanel2Test {
    /** Depth-first search for the button showing the given text. */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void deleteButtonOfTheRuleDialogRemovesTheRuleFromTheSavedConfig() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;

        FilterConfig saved = new FilterConfig();
        saved.globalRules.add(RuleFactory.newRule("r1", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.TEXT, "spam"));
        saved.globalRules.add(RuleFactory.newRule("r2", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.TEXT, "promo"));
        ConfigParser.save(activity, saved);

        // The panel edits the stored config; its listener saves each accepted edit, as the host does.
        FilterStore store = new FilterStore(ConfigParser.load(activity));
        FilterValidator saver = value -> {
            ConfigParser.save(activity, (FilterConfig) value);
            return Boolean.TRUE;
        };
        // Chat id 0 shows the global lists.
        FilterPanel2 panel = new FilterPanel2(activity, "en", 0L, Color.BLACK, Color.GRAY, Color.BLUE, Color.WHITE,
                new ConfigHolder(store), saver, new ClickBinder());
        activity.setContentView(panel.rootLayout);
        // Each rule row is followed by a divider.
        assertEquals(4, panel.listContainer.getChildCount());

        // The user taps the first rule's text column, which opens its editor.
        ViewGroup firstRow = (ViewGroup) panel.listContainer.getChildAt(0);
        assertTrue(firstRow.getChildAt(0).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // The dialog's danger button, shown for an existing rule, deletes it.
        String label = Texts.concat(NativeBridge.text(-2319687222416868467L, 1319023810134502770L),
                NativeBridge.text(1115283863985952283L, -9206998194724144177L),
                NativeBridge.text(4536643824528666240L, 4615511229213259494L), "en");
        Button delete = findButton(dialog.getWindow().getDecorView(), label);
        assertNotNull(delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertTrue(delete.performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        FilterConfig reloaded = ConfigParser.load(activity);
        assertEquals(1, reloaded.globalRules.size());
        assertEquals("r2", reloaded.globalRules.get(0).id);
        assertEquals("promo", reloaded.globalRules.get(0).pattern);
        assertEquals(1, store.config.globalRules.size());
        // The dismissal refreshed the panel: one row (plus its divider) for the remaining rule.
        assertEquals(2, panel.listContainer.getChildCount());
        ViewGroup remaining = (ViewGroup) ((ViewGroup) panel.listContainer.getChildAt(0)).getChildAt(0);
        assertEquals("promo", ((TextView) remaining.getChildAt(0)).getText().toString());
    }
}

/*
 * Drives FilterPanel2 on a plain activity as a user would, then checks both the saved config and
 * the rows the panel shows. openPanel stores two global rules and builds the panel over a
 * FilterStore reloaded from that config, with a validator that saves every value it receives.
 * Tests click the add, edit, import, switch, search and delete controls, drain the main looper
 * where a dialog closes, and reload through ConfigParser. Each shown rule takes two list children,
 * so child counts are twice the number of rules.
 */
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.pellarix.gramsieve.ViewTree;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleFactory;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilterPanel2Test {
    /** Depth-first search for the button showing the given text. */
    private static Button findButton(View view, String text) {
        // Returns the first button in tree order whose text equals the given text, or null if
        // there is none.
        return (Button) ViewTree.all(view).stream()
                .filter(v -> v instanceof Button && text.contentEquals(((Button) v).getText())).findFirst().orElse(null);
    }

    /** Depth-first search for the first view of the given class. */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        return ViewTree.all(view).stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** Opens the panel for the global lists on a plain activity over a stored config of two rules. */
    private static FilterPanel2 openPanel(Activity activity) {
        // Loading the library here means every test that opens the panel has the library and the
        // flag ready.
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
        FilterConfig saved = new FilterConfig();
        saved.globalRules.add(RuleFactory.newRule("r1", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.TEXT, "spam"));
        saved.globalRules.add(RuleFactory.newRule("r2", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.TEXT, "promo"));
        // The config is saved first so that the store below is built by reloading exactly this
        // config.
        ConfigParser.save(activity, saved);
        // The panel edits the stored config; its listener saves each accepted edit, as the host does.
        FilterStore store = new FilterStore(ConfigParser.load(activity));
        // Returning TRUE accepts every edit, and the cast expects the panel to pass a
        // FilterConfig.
        FilterValidator saver = value -> {
            ConfigParser.save(activity, (FilterConfig) value);
            return Boolean.TRUE;
        };
        // Chat id 0 shows the global lists.
        FilterPanel2 panel = new FilterPanel2(activity, "en", 0L, Color.BLACK, Color.GRAY, Color.BLUE, Color.WHITE,
                new ConfigHolder(store), saver, new ClickBinder());
        activity.setContentView(panel.rootLayout);
        return panel;
    }

    /** The confirm button: the last button of the dialog's footer. */
    private static Button confirmButton(Dialog dialog) {
        // CompoundButton is excluded so that switches in the dialog never count as footer buttons.
        List<View> buttons = ViewTree.all(dialog.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof Button && !(v instanceof CompoundButton)).toList();
        return (Button) buttons.get(buttons.size() - 1);
    }

    @Test
    public void addRuleButtonSavesTheTypedRuleAndListsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanel2 panel = openPanel(activity);
        // The add button is found by a tag resolved through NativeBridge.
        Button add = panel.rootLayout.findViewWithTag(NativeBridge.text(-4983602281996794139L, 2565301833824911125L));
        assertTrue(add.performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        findFirst(dialog.getWindow().getDecorView(), EditText.class).setText("offer");
        assertTrue(confirmButton(dialog).performClick());
        // Runs pending main-looper work so that the dialog close and any refresh queued by the
        // click have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        FilterConfig reloaded = ConfigParser.load(activity);
        // The two stored rules plus the new one make 3, and the new rule sits at index 2 with the
        // TEXT target.
        assertEquals(3, reloaded.globalRules.size());
        assertEquals("offer", reloaded.globalRules.get(2).pattern);
        assertEquals(FilterConfig.RuleTarget.TEXT, reloaded.globalRules.get(2).target);
        // 3 rules give 6 children.
        assertEquals(6, panel.listContainer.getChildCount());
    }

    @Test
    public void editingARuleSavesItInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanel2 panel = openPanel(activity);
        // Child 2 is the second rule's row (row 0, divider 1, row 2), and its first child, the
        // text column, opens the editor.
        assertTrue(((ViewGroup) panel.listContainer.getChildAt(2)).getChildAt(0).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pattern = findFirst(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals("promo", pattern.getText().toString());

        // No confirm click follows, so the reload below expects the text and the case switch to be
        // saved as they change.
        pattern.setText("promo code");
        findFirst(dialog.getWindow().getDecorView(), Switch.class).setChecked(true);

        FilterConfig reloaded = ConfigParser.load(activity);
        assertEquals(2, reloaded.globalRules.size());
        assertEquals("r2", reloaded.globalRules.get(1).id);
        assertEquals("promo code", reloaded.globalRules.get(1).pattern);
        assertTrue(reloaded.globalRules.get(1).caseSensitive);
    }

    @Test
    public void importButtonSavesEveryLineAsARuleOfTheShownList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanel2 panel = openPanel(activity);
        // The second tab shows the exclusions; the import goes there.
        assertTrue(panel.rightButton.performClick());
        assertTrue(panel.showingExcluded);
        Button importButton = panel.rootLayout.findViewWithTag(NativeBridge.text(3320156295563835134L, -7146188504595573861L));
        assertTrue(importButton.performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The blank line and the surrounding spaces are dropped, leaving only alpha and beta.
        findFirst(dialog.getWindow().getDecorView(), EditText.class).setText("alpha\n\n  beta \n");
        assertTrue(confirmButton(dialog).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        FilterConfig reloaded = ConfigParser.load(activity);
        // The global rules stay at 2, and only the exclusions receive the import.
        assertEquals(2, reloaded.globalRules.size());
        assertEquals(2, reloaded.globalExclusions.size());
        assertEquals("alpha", reloaded.globalExclusions.get(0).pattern);
        assertEquals("beta", reloaded.globalExclusions.get(1).pattern);
        assertEquals(FilterConfig.RuleTarget.TEXT, reloaded.globalExclusions.get(1).target);
        // The panel now shows the two exclusions: 2 rows and their dividers.
        assertEquals(4, panel.listContainer.getChildCount());
    }

    @Test
    public void ruleSwitchSavesTheRuleDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanel2 panel = openPanel(activity);
        // Child 1 of a row is the rule's switch, and rules start enabled.
        Switch toggle = (Switch) ((ViewGroup) panel.listContainer.getChildAt(0)).getChildAt(1);
        assertTrue(toggle.isChecked());
        // Only the first rule's enabled flag changes.
        toggle.performClick();

        FilterConfig reloaded = ConfigParser.load(activity);
        assertFalse(reloaded.globalRules.get(0).enabled);
        assertTrue(reloaded.globalRules.get(1).enabled);
    }

    @Test
    public void searchFieldShowsOnlyMatchingRules() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanel2 panel = openPanel(activity);
        // Upper-case PRO still finds promo, so the search ignores case, and spam is filtered out.
        panel.searchField.setText("PRO");

        // One matching rule gives its row and its divider.
        assertEquals(2, panel.listContainer.getChildCount());
        // Child 0 of the row is the text column, whose first TextView shows the pattern.
        ViewGroup shown = (ViewGroup) ((ViewGroup) panel.listContainer.getChildAt(0)).getChildAt(0);
        assertEquals("promo", ((TextView) shown.getChildAt(0)).getText().toString());
    }

    @Test
    public void deleteButtonOfTheRuleDialogRemovesTheRuleFromTheSavedConfig() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanel2 panel = openPanel(activity);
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
        // The expected delete label is composed from three NativeBridge texts for en, and
        // findButton compares it with each button's text.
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
        // The in-memory FilterStore behind the panel was updated as well as the file.
        assertEquals(1, ((FilterStore) panel.configHolder.source).config.globalRules.size());
        // The dismissal refreshed the panel: one row (plus its divider) for the remaining rule.
        assertEquals(2, panel.listContainer.getChildCount());
        // The remaining row shows promo, which confirms that r1 was deleted and r2 kept.
        ViewGroup remaining = (ViewGroup) ((ViewGroup) panel.listContainer.getChildAt(0)).getChildAt(0);
        assertEquals("promo", ((TextView) remaining.getChildAt(0)).getText().toString());
    }
}

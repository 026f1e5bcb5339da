/*
 * Exercises ModeController, the per-chat keyword panel, and checks that what the user enters
 * reaches the AccountFilters.AccountRule handed to the apply callback. Four inputs feed that rule:
 * typed comma-separated words, a chat picked from the filtered list, a mode chip found by its tag,
 * and the custom-keywords toggle. Each test opens the panel through openPanel, which records every
 * applied chat id and rule in a list. Each test also passes a FilterValidator lambda that judges
 * the rule being edited. The native catalog is loaded before each test so that NativeBridge.text
 * can resolve the tags shared by the panel and the test.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeControllerTest {
    @Before
    public void runtimeStands() {
        // Loading the library and setting the flag lets NativeBridge.text answer without going
        // through ProtectionRuntime.initialize.
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    /** Opens the mode panel for chat -1001 on the activity; each applied chat and rule goes into applied. */
    private static ModeController openPanel(Activity activity, FilterValidator onResult, List<Object[]> applied) {
        // The panel opens on chat -1001 with an empty AccountRule. The apply lambda stores each
        // call as a two-element array, so tests read [0] as the chat id and [1] as the rule.
        ModeController panel = new ModeController(activity, ModeControllerTest.class.getClassLoader(), 0, -1001L,
                new AccountFilters.AccountRule(), "en", 0xFF000000, 0xFF666666, 0xFF2196F3, 0xFFFFFFFF, 0xFFCCCCCC,
                onResult, (chatId, rule) -> applied.add(new Object[] {chatId, rule}), new ClickBinder());
        // Attaching panel.root to the activity gives findViewWithTag and performClick an attached
        // view tree.
        activity.setContentView(panel.root);
        return panel;
    }

    @Test
    public void appliesTheTypedKeywordsToTheChosenChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> applied = new ArrayList<>();
        // This validator accepts a rule only once its required list is non-empty.
        ModeController panel = openPanel(activity, rule -> !((AccountFilters.AccountRule) rule).required.isEmpty(), applied);

        // "spam, promo" is split at the comma and trimmed, which gives the [spam, promo] asserted
        // below.
        panel.requiredInput.setText("spam, promo");
        assertTrue(panel.applyButton.isEnabled());
        panel.applyButton.performClick();

        assertEquals(1, applied.size());
        assertEquals(-1001L, applied.get(0)[0]);
        assertEquals("[spam, promo]", ((AccountFilters.AccountRule) applied.get(0)[1]).required.toString());
        // Checked after the click, so it is the panel that turns the button off once the rule has
        // been applied.
        assertFalse(panel.applyButton.isEnabled());
    }

    @Test
    public void tappedChatAndModeChipGoIntoTheAppliedRule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> applied = new ArrayList<>();
        ModeController panel = openPanel(activity, rule -> !((AccountFilters.AccountRule) rule).required.isEmpty(), applied);
        // The client's chats, as the loader reads them from the client's own classes.
        panel.items.add(new Item(-2002L, "news"));
        panel.items.add(new Item(-3003L, "music"));

        // "mus" matches only "music", so one row remains. Idling the main looper lets any work
        // queued by the text change run before the rows are counted.
        panel.nameInput.setText("mus");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, panel.list.getChildCount());
        assertEquals("music", ((TextView) panel.list.getChildAt(0)).getText().toString());
        // Tapping the row selects chat -3003 in place of the -1001 the panel opened with, as the
        // applied id below shows.
        assertTrue(panel.list.getChildAt(0).performClick());

        // This resolved text is both the chip's tag and the mode value stored on the rule, as the
        // last assert checks.
        String blacklist = NativeBridge.text(8184672863208980076L, 2594172930598156002L);
        assertTrue(panel.root.findViewWithTag(blacklist).performClick());
        panel.requiredInput.setText("spam");
        panel.applyButton.performClick();

        assertEquals(1, applied.size());
        assertEquals(-3003L, applied.get(0)[0]);
        assertEquals(blacklist, ((AccountFilters.AccountRule) applied.get(0)[1]).mode);
    }

    @Test
    public void customKeywordsButtonOpensTheKeywordFieldsWhoseWordsAreApplied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> applied = new ArrayList<>();
        // This validator accepts every rule, so an apply with only an excluded word goes through.
        ModeController panel = openPanel(activity, rule -> true, applied);
        // The button's tag is two resolved texts joined together.
        View custom = panel.root.findViewWithTag(NativeBridge.text(6201940232168741488L, -2802524703121201246L)
                + NativeBridge.text(-2582054456854910940L, 4927957231226066604L));
        // The keyword section is the excluded field's parent, and it starts hidden.
        View section = (View) panel.excludedInput.getParent();
        assertEquals(View.GONE, section.getVisibility());

        assertTrue(custom.performClick());
        assertEquals(View.VISIBLE, section.getVisibility());
        panel.excludedInput.setText("ads");
        panel.applyButton.performClick();
        assertEquals(1, applied.size());
        assertEquals("[ads]", ((AccountFilters.AccountRule) applied.get(0)[1]).excluded.toString());

        // A second tap hides the section again, so the button toggles the section rather than only
        // opening it.
        assertTrue(custom.performClick());
        assertEquals(View.GONE, section.getVisibility());
    }
}

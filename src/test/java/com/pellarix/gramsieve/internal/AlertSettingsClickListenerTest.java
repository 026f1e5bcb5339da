/*
 * Opens the per-chat alert settings dialog by calling AlertSettingsClickListener.onClick with a
 * fake chat and a fake menu item, then works its views and checks what ConfigParser.load returns
 * afterwards. FakeChat's member names match the tokens NativeBridge resolves for the chat id
 * method and the account index field. The dialog comes from the injector of a module started by
 * StartedModule.start. Views are picked by type and position in the decor view's tree, so the
 * tests depend on the dialog's layout order. Saved rules are keyed by ChannelAlerts.keyFor with
 * account 0 and chat -1001234.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.pellarix.gramsieve.ViewTree;
import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.StandInXposedInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertSettingsClickListenerTest {
    /**
     * The client's chat object as the listener reads it: the stand-in catalog's tokens for the
     * chat id method and the account index field.
     */
    public static final class FakeChat {
        /**
         * This holds account index 0, which is why every key below is built with keyFor(0, ...).
         */
        public int t565901cf22618204c41a3475 = 0;

        /**
         * This chat id appears in every key the tests look up.
         */
        public long tb40875ef75737528079f5299() {
            return -1001234L;
        }
    }

    /** The menu item the listener dismisses through its one public no-argument method. */
    public static final class FakeItem {
        /**
         * Counts dismiss calls so that a test can check the listener closed the item exactly once.
         */
        int dismissed;

        public void dismiss() {
            dismissed++;
        }
    }

    @Test
    public void saveStoresEnabledKeywordUnderTheChatKey() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleHost module = StartedModule.start(new StandInXposedInterface(), activity);
        MenuItemInjector injector = module.injector;
        assertNotNull(injector);
        // These checks tie FakeChat's member names to the resolved tokens, and the fakes must be
        // renamed if those tokens change.
        assertEquals("tb40875ef75737528079f5299", NativeBridge.text(-5344171678677294974L, 430652818312890026L));
        assertEquals("t565901cf22618204c41a3475", NativeBridge.text(-7961444959971379230L, 2096772477252438036L));

        FakeChat chat = new FakeChat();
        View clicked = new View(activity);
        FakeItem item = new FakeItem();
        new AlertSettingsClickListener(injector, chat, item, activity, 1).onClick(clicked);
        assertEquals(1, item.dismissed);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Walks the dialog's views in tree order. The first Switch is the enabled toggle and the
        // first EditText is the keyword field. Switch is excluded from the button branch because
        // it is itself a Button.
        List<View> views = ViewTree.all(dialog.getWindow().getDecorView());
        Switch enabled = null;
        EditText keywords = null;
        Button save = null;
        for (View v : views) {
            if (enabled == null && v instanceof Switch s) {
                enabled = s;
            } else if (keywords == null && v instanceof EditText e) {
                keywords = e;
            } else if (v instanceof Button b && !(v instanceof Switch)) {
                save = b; // the save button is the last button of the dialog
            }
        }
        assertNotNull(enabled);
        assertNotNull(keywords);
        assertNotNull(save);
        // A chat with no stored rule starts with alerts off.
        assertFalse(enabled.isChecked());
        enabled.setChecked(true);
        keywords.setText("launch");
        save.performClick();

        // Reloading from storage shows that save wrote the rule, rather than only changing the
        // dialog.
        ChannelAlerts.AlertRule rule = ConfigParser.load(activity).channelAlerts.dialogs.get(ChannelAlerts.keyFor(0, -1001234L));
        assertNotNull(rule);
        assertTrue(rule.enabled);
        assertTrue(rule.keywords.contains("launch"));
    }

    @Test
    public void silentChosenInTheModePickerIsSaved() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleHost module = StartedModule.start(new StandInXposedInterface(), activity);
        new AlertSettingsClickListener(module.injector, new FakeChat(), new FakeItem(), activity, 1).onClick(new View(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = ViewTree.all(dialog.getWindow().getDecorView());
        // The mode row: the first clickable row of the dialog that is not a button, switch or field.
        View modeRow = null;
        Button save = null;
        for (View v : views) {
            // A LinearLayout with a click listener marks the mode row. Because this branch is
            // tested first, the button branch still ends on the last plain button.
            if (modeRow == null && v instanceof LinearLayout && v.hasOnClickListeners()) {
                modeRow = v;
            } else if (v instanceof Button b && !(v instanceof Switch)) {
                save = b;
            }
        }
        assertNotNull(modeRow);
        assertTrue(modeRow.performClick());

        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The SILENT assertion below is what shows that item 1 of the picker is the silent mode.
        shadowOf(picker).clickOnItem(1);
        // The picker's choice must end up in the rule written by the first dialog's save button.
        save.performClick();

        ChannelAlerts.AlertRule rule = ConfigParser.load(activity).channelAlerts.dialogs.get(ChannelAlerts.keyFor(0, -1001234L));
        assertNotNull(rule);
        assertEquals(ChannelAlerts.RingerMode.SILENT, rule.mode);
    }

    @Test
    public void noteShowsTheChatsAlertWithTheTypedKeywordsAndClearTakesItAway() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleHost module = StartedModule.start(new StandInXposedInterface(), activity);
        new AlertSettingsClickListener(module.injector, new FakeChat(), new FakeItem(), activity, 1).onClick(new View(activity));
        List<View> views = ViewTree.all(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        EditText keywords = null;
        List<Button> buttons = new ArrayList<>();
        for (View v : views) {
            if (keywords == null && v instanceof EditText e) {
                keywords = e;
            } else if (v instanceof Button b && !(v instanceof Switch)) {
                buttons.add(b);
            }
        }
        // The warning section's note and clear buttons come before the dialog's close and save.
        Button note = buttons.get(buttons.size() - 4);
        // Counting from the end: with six plain buttons, for example, note is index 2 and clear is
        // index 3.
        Button clear = buttons.get(buttons.size() - 3);
        keywords.setText("launch");
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with the rule key as its tag and id 0, which is how the
        // checks below find it.
        String key = ChannelAlerts.keyFor(0, -1001234L);

        assertTrue(note.performClick());
        Notification shown = shadowOf(manager).getNotification(key, 0);
        assertNotNull(shown);
        // The notification text is the keyword typed into the field, although save was never
        // clicked.
        assertEquals("launch", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Clear must both cancel the notification and remove the chat's rule from the stored
        // config.
        assertTrue(clear.performClick());
        assertNull(shadowOf(manager).getNotification(key, 0));
        assertNull(ConfigParser.load(activity).channelAlerts.dialogs.get(key));
    }
}

/*
 * Checks that clicking the "hide similar" action on a message closes that message's menu and saves
 * a rule scoped to the message's chat. The test starts the module through StartedModule to get its
 * MenuItemInjector, then builds FilterRuleClickListener2 around a shown Dialog and a FakeMessage
 * and clicks it. It then reads the stored FilterConfig back through ConfigParser and inspects the
 * rule filed under the chat id that FakeMessage's method returns.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.StandInXposedInterface;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterRuleClickListener2Test {
    /**
     * The client's message object as the listener reads it: the stand-in catalog's tokens for the
     * id method, the account index field, the inner message field and the text field.
     */
    public static final class FakeMessage {
        /**
         * The account index the listener reads; zero here.
         */
        public int t565901cf22618204c41a3475 = 0;
        /**
         * Left null in this test.
         */
        public Object t78dcaac492e5d756f973caa7;
        public String t24334f0f24699bfa5959e484 = "Buy cheap pills.";

        /**
         * The chat id the rule is filed under; -1001234 is the id findChat later looks up.
         */
        public long tb40875ef75737528079f5299() {
            return -1001234L;
        }
    }

    @Test
    public void hideSimilarSavesALiteralRuleForTheMessagesChat() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleHost module = StartedModule.start(new StandInXposedInterface(), activity);
        MenuItemInjector injector = module.injector;
        // Pins the fake's field names to what NativeBridge.text returns for these keys, so a
        // mismatch fails here, before the click.
        assertEquals("t78dcaac492e5d756f973caa7", NativeBridge.text(2543296287582626473L, -5845352244686318765L));
        assertEquals("t24334f0f24699bfa5959e484", NativeBridge.text(-4061054606457272269L, -6457894578856934438L));

        // The message's menu, which the click closes first.
        Dialog menu = new Dialog(activity);
        // The dialog must be showing, so that the assertFalse below proves the click dismissed it.
        menu.show();
        // The other three constructor arguments are null, and the click still has to complete
        // without them.
        new FilterRuleClickListener2(injector, menu, null, new FakeMessage(), null).onClick(new View(activity));
        assertFalse(menu.isShowing());

        // Loads from the activity's storage, so the check covers the persisted result rather than
        // an object in memory.
        FilterConfig saved = ConfigParser.load(activity);
        assertTrue(saved.enabled);
        FilterConfig.ChatRule chat = saved.findChat(-1001234L);
        assertNotNull(chat);
        assertTrue(chat.enabled);
        assertEquals(1, chat.rules.size());
        FilterConfig.RuleEntry rule = chat.rules.get(0);
        // REGEX mode with a quoted pattern: Pattern.quote wraps the text in \Q...\E, so "."
        // matches only a dot. The check uses contains, not equals, which allows text around the
        // quoted part.
        assertEquals(FilterConfig.RuleMode.REGEX, rule.mode);
        assertEquals(FilterConfig.RuleTarget.TEXT, rule.target);
        assertTrue(rule.enabled);
        // The text is matched literally: its dot is no wildcard.
        assertTrue(rule.pattern.contains(Pattern.quote("Buy cheap pills.")));
    }
}

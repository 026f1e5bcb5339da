/*
 * Drives ViewHooker2 as a hook on a cell's bind method and checks that only a cell bound to a
 * message matching the saved keyword rule is hidden. The test saves a HIDE config with a "spam"
 * keyword rule, hooks FakeCell.bind through the host, and invokes it once with matching text and
 * once without. The hidden cell gets a ViewFilterState that records the action and its original
 * 120 height. The plain cell gets no state and keeps its layout. With debug logging on, exactly
 * one APPLY line must reach the host's log once GramLog has flushed.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleFactory;
import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.StandInXposedInterface;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHooker2Test {
    /**
     * The client's message object as buildRecord reads it. The stand-in catalog names the field
     * NativeBridge.text(-4061054606457272269L, -6457894578856934438L) reads: the shown text.
     */
    public static final class FakeMessage {
        public CharSequence t24334f0f24699bfa5959e484;

        FakeMessage(String text) {
            t24334f0f24699bfa5959e484 = text;
        }
    }

    /** A message cell with the client's bind method. */
    public static final class FakeCell extends View {
        /**
         * Counts calls so the test can show that bind itself still runs under the hook.
         */
        int binds;

        public FakeCell(Context context) {
            super(context);
        }

        /**
         * Takes Object so that getMethod("bind", Object.class) finds it as the hooked method.
         */
        public void bind(Object message) {
            binds++;
        }
    }

    @Test
    public void bindHookHidesTheCellOfAMatchingMessageOnly() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StandInXposedInterface host = new StandInXposedInterface();
        // StartedModule loads NativeBridge and runs package load, which gives the module its
        // injector.
        ModuleHost module = StartedModule.start(host, activity);
        MenuItemInjector injector = module.injector;
        assertNotNull(injector);
        // The fake's field name is the stand-in catalog's token for the text key buildRecord reads.
        assertEquals("t24334f0f24699bfa5959e484", NativeBridge.text(-4061054606457272269L, -6457894578856934438L));

        FilterConfig config = new FilterConfig();
        config.action = FilterConfig.Action.HIDE;
        // Debug logging is what sends the decision into the log that the last assert counts.
        config.debugLogging = true;
        config.globalRules.add(RuleFactory.newRule("r1", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.ANY, "spam"));
        ConfigParser.save(activity, config);

        Method bind = FakeCell.class.getMethod("bind", Object.class);
        host.hook(bind, new ViewHooker2(injector, 1));

        FakeCell spamCell = new FakeCell(activity);
        // A fixed height of 120, so the saved originalHeight can be told apart from the 0 the hook
        // sets.
        spamCell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        host.invoke(bind, spamCell, new FakeMessage("buy spam now"));
        // binds is 1: the hook hides the cell but does not skip bind.
        assertEquals(1, spamCell.binds);
        ViewFilterState state = ViewFilterUtils.getViewState(spamCell);
        assertNotNull(state);
        assertSame(FilterConfig.Action.HIDE, state.action);
        assertEquals(120, state.originalHeight);
        assertEquals(View.GONE, spamCell.getVisibility());
        assertEquals(0, spamCell.getLayoutParams().height);
        // Hiding makes three changes: GONE, height 0 and disabled. originalHeight keeps 120, so
        // the earlier height is still known.
        assertFalse(spamCell.isEnabled());

        FakeCell plainCell = new FakeCell(activity);
        plainCell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        host.invoke(bind, plainCell, new FakeMessage("see you at noon"));
        assertEquals(1, plainCell.binds);
        // A cell that does not match gets no state at all.
        assertNull(ViewFilterUtils.getViewState(plainCell));
        assertEquals(View.VISIBLE, plainCell.getVisibility());
        assertEquals(120, plainCell.getLayoutParams().height);
        assertTrue(plainCell.isEnabled());

        // With debug logging on, the decision goes through GramLog's pipeline into the module's log.
        boolean[] flushed = new boolean[1];
        Thread waiter = new Thread(() -> flushed[0] = GramLog.awaitFlush(5000));
        waiter.start();
        waiter.join();
        assertTrue(flushed[0]);
        // The count must be exactly 1: the spam cell adds one APPLY line, and the plain cell adds
        // none.
        assertEquals(1L, host.logs.stream().filter(line -> line.contains(ViewFilterAction.APPLY + " ")).count());
    }
}

/*
 * Follows ModuleHost from package load to running hooks. The first onPackageLoaded happens while
 * NativeBridge is not initialized and must install nothing. The second installs exactly one hook
 * each on Activity.onResume and onDestroy. The test then drives the onResume hook through the host
 * with the HookManager switch off and then on, and checks that the module's configLoader reads
 * what ConfigParser saved. Finally it waits on GramLog so the install line can be found in the
 * host's log.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleFactory;
import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.StandInXposedInterface;
import io.github.libxposed.api.XposedModuleInterface;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleHostTest {
    @Test
    public void installsTheHooksOnPackageLoadOnlyBehindTheApkCheck() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StandInXposedInterface host = new StandInXposedInterface();
        host.applicationInfo.sourceDir = "gramsieve.apk";
        host.applicationInfo.nativeLibraryDir = "target/native";
        ModuleHost module = new ModuleHost(host, StandInXposedInterface.moduleLoaded(activity.getPackageName()));
        XposedModuleInterface.PackageLoadedParam loaded =
                StandInXposedInterface.packageLoaded(activity.getPackageName(), getClass().getClassLoader());

        // This load runs before the test sets NativeBridge.initialized, and no hook may be
        // registered.
        module.onPackageLoaded(loaded);
        assertTrue(host.hooks.isEmpty());

        // With the flag set, a second onPackageLoaded on the same package installs the hooks, so a
        // refused first call does not block a later one.
        NativeBridge.initialized = true;
        module.onPackageLoaded(loaded);
        Method onResume = Activity.class.getDeclaredMethod("onResume");
        assertEquals(1, host.hookersOf(onResume).size());
        assertEquals(1, host.hookersOf(Activity.class.getDeclaredMethod("onDestroy")).size());

        // The activity hook runs behind the HookManager's switch.
        ActivityTracker tracker = ((ActivityHooker) ((MethodHooker2) host.hookersOf(onResume).get(0)).hooker).owner;
        // With the switch off, invoking the hook must leave currentActivity null.
        module.hookManager.enabled = false;
        host.invoke(onResume, activity);
        assertNull(tracker.currentActivity.get());
        module.hookManager.enabled = true;
        host.invoke(onResume, activity);
        assertSame(activity, tracker.currentActivity.get());

        // Panels read the config that the settings store holds through the module's loader, and
        // the module's log gets GramLog's lines.
        FilterConfig saved = new FilterConfig();
        saved.globalRules.add(RuleFactory.newRule("r1", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.ANY, "spam"));
        ConfigParser.save(activity, saved);
        assertEquals("r1", module.configLoader.load(activity).globalRules.get(0).id);
        // On the main thread awaitFlush only asks for a drain, so another thread waits for it.
        boolean[] flushed = new boolean[1];
        // awaitFlush gets a 5000 timeout. Its result leaves the thread through a one-element
        // array, because a lambda can only capture effectively final locals.
        Thread waiter = new Thread(() -> flushed[0] = GramLog.awaitFlush(5000));
        waiter.start();
        waiter.join();
        assertTrue(flushed[0]);
        // The log line has to contain "hooks installed in " followed by the package name.
        assertTrue(host.logs.stream().anyMatch(line -> line.contains("hooks installed in " + activity.getPackageName())));
    }
}

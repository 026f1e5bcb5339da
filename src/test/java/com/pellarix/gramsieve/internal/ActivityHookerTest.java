/*
 * Hooks Activity.onResume and onDestroy with ActivityHooker through StandInXposedInterface. It
 * then checks that ActivityTracker.currentActivity holds the activity after a resume and is empty
 * after a destroy. The second constructor argument selects the behaviour: 0 on the resume hook and
 * 1 on the destroy hook.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import io.github.libxposed.api.StandInXposedInterface;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityHookerTest {
    @Test
    public void tracksTheClientsActivityUntilItIsDestroyed() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The tracker is bound to the activity's own package, and its callback does nothing.
        ActivityTracker tracker = new ActivityTracker(activity.getPackageName(), () -> { });
        StandInXposedInterface host = new StandInXposedInterface();
        Method onResume = Activity.class.getDeclaredMethod("onResume");
        Method onDestroy = Activity.class.getDeclaredMethod("onDestroy");
        host.hook(onResume, new ActivityHooker(tracker, 0));
        host.hook(onDestroy, new ActivityHooker(tracker, 1));

        host.invoke(onResume, activity);
        assertSame(activity, tracker.currentActivity.get());

        // After the destroy hook runs, the tracker must let go of the destroyed activity.
        host.invoke(onDestroy, activity);
        assertNull(tracker.currentActivity.get());
    }
}

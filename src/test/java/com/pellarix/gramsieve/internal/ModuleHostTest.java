package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.StandInXposedInterface;
import io.github.libxposed.api.XposedModuleInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleHostTest {
    @Test
    public void installsTheHooksOnPackageLoadOnlyBehindTheApkCheck() throws Exception {
        StandInXposedInterface host = new StandInXposedInterface();
        host.applicationInfo.sourceDir = "gramsieve.apk";
        host.applicationInfo.nativeLibraryDir = "target/native";
        ModuleHost module = new ModuleHost(host, StandInXposedInterface.moduleLoaded("com.example.client"));
        XposedModuleInterface.PackageLoadedParam loaded =
                StandInXposedInterface.packageLoaded("com.example.client", getClass().getClassLoader());

        module.onPackageLoaded(loaded);
        assertTrue(host.hooks.isEmpty());

        NativeBridge.initialized = true;
        module.onPackageLoaded(loaded);
        assertEquals(1, host.hookersOf(Activity.class.getDeclaredMethod("onResume")).size());
        assertEquals(1, host.hookersOf(Activity.class.getDeclaredMethod("onDestroy")).size());
    }
}

// Example host, not part of the module: does a libxposed host's part with the API stand-in, inside
// Robolectric's Android environment (run it with the README's command). It reads
// META-INF/xposed/java_init.list, creates the entry class with a StandInXposedInterface, calls its
// package-loaded callback, and prints what got hooked and what was logged.
import com.pellarix.gramsieve.internal.GramLog;
import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.StandInXposedInterface;
import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;
import io.github.libxposed.api.XposedModuleInterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class ExampleHost {
    @Test
    public void run() throws Exception {
        String entryName;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ExampleHost.class.getResourceAsStream("/META-INF/xposed/java_init.list"), StandardCharsets.UTF_8))) {
            entryName = reader.readLine().trim();
        }
        StandInXposedInterface host = new StandInXposedInterface();
        // No module APK is built here; the native catalog comes from the build's directory.
        host.applicationInfo.sourceDir = "gramsieve.apk";
        host.applicationInfo.nativeLibraryDir = "target/native";
        String packageName = "com.example.client";
        XposedModule module = (XposedModule) Class.forName(entryName)
                .getConstructor(XposedInterface.class, XposedModuleInterface.ModuleLoadedParam.class)
                .newInstance(host, StandInXposedInterface.moduleLoaded(packageName));
        XposedModuleInterface.PackageLoadedParam loaded =
                StandInXposedInterface.packageLoaded(packageName, ExampleHost.class.getClassLoader());
        System.out.println("== " + entryName + ", package loaded (the APK check refuses this unsigned module)");
        module.onPackageLoaded(loaded);
        print(host);

        // As the tests do: start behind the check, with the runtime standing initialized.
        NativeBridge.initialized = true;
        System.out.println("== package loaded again, behind the check");
        module.onPackageLoaded(loaded);
        print(host);
    }

    private static void print(StandInXposedInterface host) throws InterruptedException {
        // GramLog's writer hands its lines to the module's log; wait for it off the main thread.
        Thread waiter = new Thread(() -> GramLog.awaitFlush(5000));
        waiter.start();
        waiter.join();
        host.hooks.forEach((method, hookers) -> System.out.println("hooked " + method.getDeclaringClass().getName()
                + "." + method.getName() + " <- " + hookers.size() + " hooker(s)"));
        host.logs.forEach(line -> System.out.println("log " + line));
        host.logs.clear();
    }
}

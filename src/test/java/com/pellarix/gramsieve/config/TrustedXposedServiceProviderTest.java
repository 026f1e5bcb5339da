/*
 * Checks that TrustedXposedServiceProvider serves a call only when the calling uid is the
 * process's own uid. With the name resolved through NativeBridge it returns a Bundle that carries
 * a binder under ServiceDelegateProvider.KEY_BINDER, an unknown method name yields null, and a
 * call from any other uid raises SecurityException.
 */
package com.pellarix.gramsieve.config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Process;

import com.pellarix.gramsieve.internal.ServiceDelegateProvider;
import com.pellarix.gramsieve.protection.NativeBridge;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class TrustedXposedServiceProviderTest {
    @BeforeClass
    public static void runtimeStands() {
        // The library is loaded once for the class, before any test resolves text through
        // NativeBridge, and the flag is then set directly.
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    @Test
    public void forwardsCallsFromOwnUidAndRejectsOthers() {
        TrustedXposedServiceProvider provider = Robolectric.setupContentProvider(TrustedXposedServiceProvider.class);
        String method = NativeBridge.text(6891116692364425569L, 850284545189652848L);
        ShadowBinder.setCallingUid(Process.myUid());
        Bundle reply = provider.call(method, null, null);
        assertNotNull(reply.getBinder(ServiceDelegateProvider.KEY_BINDER));
        // One extra character gives a name the provider does not recognise, and it answers with
        // null rather than throwing.
        assertNull(provider.call(method + "x", null, null));

        // The process uid plus one stands for any foreign caller, and the same valid call must now
        // be refused.
        ShadowBinder.setCallingUid(Process.myUid() + 1);
        assertThrows(SecurityException.class, () -> provider.call(method, null, null));
    }
}

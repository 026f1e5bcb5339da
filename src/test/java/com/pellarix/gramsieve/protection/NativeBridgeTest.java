/*
 * Covers both sides of NativeBridge. ProtectionRuntime.initialize must reject an unsigned
 * temporary APK and record why, and NativeBridge.text must answer from its cache once the library
 * is loaded. reset clears initialized and textCache after each test, so one test's flag or cached
 * strings do not carry into the next.
 */
package com.pellarix.gramsieve.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class NativeBridgeTest {
    @After
    public void reset() {
        NativeBridge.initialized = false;
        NativeBridge.textCache.clear();
    }

    @Test
    public void initializeRefusesTheApkAndRecordsWhy() throws Exception {
        // An empty temporary file named .apk. initialize throws SecurityException, status records
        // the failure, and initialized stays false.
        File apk = File.createTempFile("module", ".apk");
        apk.deleteOnExit();
        assertThrows(SecurityException.class,
                () -> ProtectionRuntime.initialize(apk.getPath(), null, null));
        Map<String, Object> status = ProtectionRuntime.status();
        assertEquals("module_apk_signature_unverified", status.get("failure"));
        assertEquals("failed", status.get("apkSignature"));
        assertEquals(false, status.get("ready"));
        assertFalse(NativeBridge.initialized);
    }

    @Test
    public void textResolvesTheSameKeyToTheSameCachedToken() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
        String first = NativeBridge.text(6274266969455044504L, -6142781005055887614L);
        // assertSame, not assertEquals: the second call must return the same cached String object.
        assertSame(first, NativeBridge.text(6274266969455044504L, -6142781005055887614L));
        assertFalse(first.equals(NativeBridge.text(2101285274236725571L, -4325084305357883698L)));
        // The pair in this call throws IndexOutOfBoundsException instead of producing a string.
        assertThrows(IndexOutOfBoundsException.class, () -> NativeBridge.text(0L, 0L));
    }
}

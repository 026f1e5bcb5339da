/*
 * Runs the APK signature check and the native-layer checks, and records the signature outcome in
 * two volatile fields that status() and selfTest() report. initialize passes its arguments
 * straight to NativeBridge. verify and selfTest both go through verifyApkSignature, which sets the
 * fields to "verified" or "failed" and rethrows any failure to the caller. status merges the
 * native status map with the signature fields and reports ready only when the signature check has
 * passed.
 */
package com.pellarix.gramsieve.protection;

import android.os.Build;

import com.pellarix.gramsieve.internal.ApkVerifyException;
import com.pellarix.gramsieve.internal.ApkVerifier;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class ProtectionRuntime {
    /**
     * Stays "not_checked" until verifyApkSignature or selfTest writes "verified" or "failed";
     * volatile so that status() on another thread reads the latest result.
     */
    public static volatile String apkSignature = "not_checked";
    public static volatile String apkSignatureFailure = "none";

    public static synchronized void initialize(String moduleApkPath, String legacyHookClass, Object legacyRuntimeClassLoader)
        throws ApkVerifyException, IOException, NoSuchAlgorithmException, CertificateEncodingException,
        NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        NativeBridge.initialize(moduleApkPath, legacyHookClass, legacyRuntimeClassLoader);
    }

    public static void verify(String apkPath)
        throws ApkVerifyException, IOException, NoSuchAlgorithmException,
        CertificateEncodingException {
        verifyApkSignature(apkPath);
    }

    public static String issueCatalogCheckedPermit(int generation, int pid, String catalogIdentity, String packageName) {
        // The native identity is formatted as 16 zero-padded lowercase hex digits, so 0xab becomes
        // "00000000000000ab" and the caller's string must match that exact form.
        String current = String.format(Locale.ROOT, "%016x", NativeBridge.catalogIdentity());
        if (!current.equals(catalogIdentity)) throw new SecurityException("native_host_catalog_mismatch");
        return NativeBridge.issueHostPermit(generation, pid, packageName);
    }

    public static Map<String, Object> status() {
        LinkedHashMap<String, Object> value = new LinkedHashMap<String, Object>(NativeBridge.status());
        value.put("apkSignature", apkSignature);
        value.put("apkSignatureFailure", apkSignatureFailure);
        // Replaces the native "ready" entry: true only if the signature is "verified" and the
        // native map held Boolean.TRUE, so a missing or non-Boolean native value yields false.
        value.put("ready", "verified".equals(apkSignature) && Boolean.TRUE.equals(value.get("ready")));
        return value;
    }

    public static Map<String, Object> selfTest(
        String packageName,
        String requestSecretHash,
        String responseStatusHash,
        String nativeResponseGlobalHash
    ) throws ApkVerifyException, IOException, ClassNotFoundException,
        IllegalAccessException, InstantiationException, NoSuchMethodException,
        InvocationTargetException, NoSuchAlgorithmException, CertificateEncodingException {
        try {
            NativeBridge.verifyNativeApk(packageName);
            verifyApkSignature(packageName);
        } catch (Exception | LinkageError failure) {
            // If the native check throws, verifyApkSignature is never reached; either way the raw
            // message is stored here, overwriting any class-name value verifyApkSignature
            // recorded.
            apkSignature = "failed";
            apkSignatureFailure = failure.getMessage();
            throw failure;
        }
        LinkedHashMap<String, Object> value = new LinkedHashMap<String, Object>(
            NativeBridge.selfTest(
                packageName,
                requestSecretHash,
                responseStatusHash,
                nativeResponseGlobalHash
            )
        );
        // Reached only when both the native APK check and the signature check returned without
        // throwing.
        value.put("apkSignatureVerified", Boolean.TRUE);
        return value;
    }

    public static void verifyApkSignature(String packageName)
        throws ApkVerifyException, IOException, NoSuchAlgorithmException,
        CertificateEncodingException {
        try {
            ApkVerifier.verify(
                packageName,
                Build.VERSION.SDK_INT,
                ApkVerifier.defaultPolicy
            );
            apkSignature = "verified";
            apkSignatureFailure = "none";
        } catch (Exception | LinkageError failure) {
            apkSignature = "failed";
            // A SecurityException keeps its message, while any other failure records only its
            // simple class name, e.g. an IOException is stored as "IOException".
            apkSignatureFailure = failure instanceof SecurityException
                ? failure.getMessage()
                : failure.getClass().getSimpleName();
            throw failure;
        }
    }
}

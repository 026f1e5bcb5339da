/*
 * Routes a natively implemented string, symbol and filter catalog through static wrappers. Each
 * wrapper either calls the JNI methods of this class or forwards the same call by reflection to a
 * compatible copy of this class handed over from another class loader. initialize loads or adopts
 * the catalog, binds the runtime and verifies the APK, then sets initialized, which most entry
 * points demand. The rest of the class shares static state: the reflected method handles,
 * sharedBridge, three failure strings, a cache of resolved text, and two thread-locals that let
 * selfTestTokens see which key one lookup used. selfTest reloads this class in a fresh
 * DexClassLoader to prove the handoff works, then runs fixed filter-policy cases against the
 * catalog.
 */
package com.pellarix.gramsieve.protection;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.FilterEvaluator;
import com.pellarix.gramsieve.core.FilterSettings;
import com.pellarix.gramsieve.core.RuleFactory;
import com.pellarix.gramsieve.internal.ApkVerifyException;
import com.pellarix.gramsieve.internal.FailureHelper;
import com.pellarix.gramsieve.internal.TextKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeBridge {
    /**
     * Resolved text keyed by its two-long key. Because text fills it with computeIfAbsent, a key
     * resolves once and later calls return the same interned instance, which selfTestTokens checks
     * by reference.
     */
    public static final ConcurrentHashMap<TextKey, String> textCache = new ConcurrentHashMap<>();
    /**
     * When TRUE on the current thread, text stores the key it just resolved in capturedKey;
     * selfTestTokens sets it only around a single lookup and removes it in a finally block.
     */
    public static final ThreadLocal<Boolean> captureEnabled = new ThreadLocal<>();
    public static final ThreadLocal<TextKey> capturedKey = new ThreadLocal<>();
    /**
     * Set only at the end of a successful first initialize; volatile so threads that read it
     * without taking the initialize lock still see the write.
     */
    public static volatile boolean initialized;
    /**
     * Class from another loader that this copy forwards every call to; null means the JNI methods
     * of this class are used. The Method fields below are filled only when such a class is
     * adopted.
     */
    public static Class<?> sharedBridge;
    public static Method textMethod;
    public static Method buildForHashMethod;
    public static Method classNameMethod;
    public static Method originalClassNameMethod;
    public static Method fieldNameMethod;
    public static Method originalFieldNameMethod;
    public static Method originalMethodNameMethod;
    public static Method symbolCountsMethod;
    public static Method authenticationSelfTestMethod;
    public static Method verifyNativeApkMethod;
    public static Method bindRuntimeMethod;
    public static Method runtimeRoleMethod;
    public static Method hostAuthorizedMethod;
    public static Method hostGrantSelfTestMethod;
    public static Method issueHostPermitMethod;
    public static Method evaluateMethod;
    public static Method isLikelyGamblingPromotionMethod;
    /**
     * These three strings report through status: each holds a matching failure message from
     * initialize, or "none" after a successful call.
     */
    public static String initFailure = "not_initialized";
    public static String runtimeContextFailure = "not_checked";
    public static String hostAuthorizationFailure = "not_checked";

    /**
     * Synchronized so two threads cannot load the library or adopt a bridge at the same time. Any
     * exception is recorded in the failure strings and then rethrown unchanged.
     */
    public static synchronized void initialize(
            String apkPath,
            String nativeLibraryDirectory,
            Object bridge
    ) throws ApkVerifyException, IOException, NoSuchAlgorithmException, CertificateEncodingException,
            NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        try {
            // A repeat call loads nothing again; it only re-binds the runtime and re-checks the
            // APK, then resets the failure strings.
            if (initialized) {
                bindRuntime(apkPath);
                verifyApk(apkPath);
                initFailure = "none";
                runtimeContextFailure = "none";
                hostAuthorizationFailure = "none";
                return;
            }
            // Only a Class argument can be adopted; any other object, or null, falls through to
            // loading the native library.
            Class<?> provided = bridge instanceof Class<?> value ? value : null;
            // Adopts the class only if it is a distinct Class object with this class's name and
            // its catalogIdentity returns the expected identity. That copy returns the identity
            // only after its own initialize has succeeded, so an uninitialized copy, which returns
            // 0, is never adopted.
            if (provided != null
                    && provided != NativeBridge.class
                    && provided.getName().equals(NativeBridge.class.getName())
                    && ((Number) provided.getMethod("catalogIdentity").invoke(null)).longValue()
                    == 3435786349604306321L) {
                Method verifyNative = provided.getMethod("verifyNativeApk", String.class);
                Method bindRuntime = provided.getMethod("bindRuntime", String.class);
                // Binds and verifies before any handle is stored, so a failure here leaves
                // sharedBridge null and the JNI path in place.
                invokeCatalog(bindRuntime, apkPath);
                verifyApk(apkPath);
                textMethod = provided.getMethod("text", long.class, long.class);
                buildForHashMethod = provided.getMethod("buildForHash", String.class);
                classNameMethod = provided.getMethod("className", String.class, String.class);
                originalClassNameMethod = provided.getMethod("originalClassName", String.class, String.class);
                fieldNameMethod = provided.getMethod("fieldName", String.class, String.class, String.class);
                originalFieldNameMethod = provided.getMethod(
                        "originalFieldName",
                        String.class,
                        String.class,
                        String.class
                );
                originalMethodNameMethod = provided.getMethod(
                        "originalMethodName",
                        String.class,
                        String.class,
                        String.class,
                        String.class
                );
                symbolCountsMethod = provided.getMethod("symbolCounts", String.class);
                authenticationSelfTestMethod = provided.getMethod("authenticationSelfTest");
                evaluateMethod = provided.getMethod("evaluate", Object.class, Object.class, Object.class);
                isLikelyGamblingPromotionMethod = provided.getMethod(
                        "isLikelyGamblingPromotion",
                        Object.class
                );
                verifyNativeApkMethod = verifyNative;
                bindRuntimeMethod = bindRuntime;
                runtimeRoleMethod = provided.getMethod("runtimeRole");
                hostAuthorizedMethod = provided.getMethod("hostAuthorized");
                hostGrantSelfTestMethod = provided.getMethod("hostGrantSelfTest");
                issueHostPermitMethod = provided.getMethod("issueHostPermit", int.class, int.class, String.class);
                // Assigned last, after every getMethod lookup has succeeded; until then every
                // wrapper still uses the JNI path.
                sharedBridge = provided;
            } else {
                try {
                    // Tries the default library path first. On failure it falls back to the file
                    // that System.mapLibraryName gives inside nativeLibraryDirectory, and rethrows
                    // the original error if no directory was given or no such file exists.
                    System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
                } catch (UnsatisfiedLinkError primaryFailure) {
                    if (nativeLibraryDirectory == null) {
                        throw primaryFailure;
                    }
                    File library = new File(
                            nativeLibraryDirectory,
                            System.mapLibraryName("gramsieve_catalog_2fae5d7b3c4cfd91")
                    );
                    if (!library.isFile()) {
                        throw primaryFailure;
                    }
                    System.load(library.getAbsolutePath());
                }
                // The native APK check runs before nInit, and nInit must return the expected
                // identity or loading counts as a mismatch.
                nVerifyApk(apkPath);
                long actualIdentity = nInit(apkPath);
                if (actualIdentity != 3435786349604306321L) {
                    throw new IllegalStateException("catalog_mismatch");
                }
                // The Java-side APK verification runs on both paths, after the native bind or
                // check has succeeded.
                verifyApk(apkPath);
            }
            initFailure = "none";
            runtimeContextFailure = "none";
            hostAuthorizationFailure = "none";
            initialized = true;
        } catch (Exception | LinkageError error) {
            String message = error.getMessage();
            // Only a SecurityException whose message starts with "module_apk_" marks the APK
            // signature as failed in ProtectionRuntime.
            if (error instanceof SecurityException
                    && message != null
                    && message.startsWith("module_apk_")) {
                ProtectionRuntime.apkSignature = "failed";
                ProtectionRuntime.apkSignatureFailure = error.getMessage();
            }
            if (message != null && message.startsWith("runtime_context_")) {
                runtimeContextFailure = message;
            }
            if (message != null && message.startsWith("native_host_")) {
                hostAuthorizationFailure = message;
            }
            // When the error has no message, its simple class name is recorded instead, for
            // example "UnsatisfiedLinkError".
            initFailure = message == null ? error.getClass().getSimpleName() : message;
            throw error;
        }
    }

    /**
     * Invokes a static method with a null receiver. If the target throws, its own RuntimeException
     * or Error is rethrown unwrapped, so callers such as selfTestTokens can catch
     * IndexOutOfBoundsException exactly as on the JNI path. A checked cause or a reflection
     * failure becomes IllegalStateException "shared_catalog_call_failed".
     */
    public static Object invokeCatalog(Method method, Object... arguments) {
        try {
            return method.invoke(null, arguments);
        } catch (InvocationTargetException error) {
            Throwable cause = error.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("shared_catalog_call_failed", cause);
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("shared_catalog_call_failed", error);
        }
    }

    /**
     * Interns the result so that equal text resolved through either path, or from either class
     * loader, is the same String instance.
     */
    public static String resolveText(TextKey key) {
        return (sharedBridge == null
                ? nText(key.high, key.low)
                : (String) invokeCatalog(textMethod, key.high, key.low)).intern();
    }

    /**
     * Resolves text for a two-long key. Per ConcurrentHashMap, if the catalog throws for a key,
     * nothing is cached and a later call asks the catalog again.
     */
    public static String text(long high, long low) {
        requireInitialized();
        TextKey key = new TextKey(high, low);
        String value = textCache.computeIfAbsent(key, NativeBridge::resolveText);
        // Records the key only after resolution succeeded, so a rejected key never lands in
        // capturedKey.
        if (Boolean.TRUE.equals(captureEnabled.get())) {
            capturedKey.set(key);
        }
        return value;
    }

    public static String buildForHash(String value) {
        requireInitialized();
        return sharedBridge == null
                ? nBuildForHash(value)
                : (String) invokeCatalog(buildForHashMethod, value);
    }

    /**
     * The kind code (1 to 5) tells the native lookup which table to search. The shared path
     * ignores kind and calls sharedMethod with sharedArguments, so each wrapper passes its
     * arguments twice, once per path.
     */
    public static String lookupSymbol(
            String owner,
            int kind,
            String member,
            String name,
            String extra,
            Method sharedMethod,
            Object... sharedArguments
    ) {
        requireInitialized();
        return sharedBridge == null
                ? nSymbolLookup(owner, kind, member, name, extra)
                : (String) invokeCatalog(sharedMethod, sharedArguments);
    }

    public static String className(String owner, String name) {
        return lookupSymbol(owner, 1, null, name, null, classNameMethod, owner, name);
    }

    public static String originalClassName(String owner, String name) {
        return lookupSymbol(owner, 2, null, name, null, originalClassNameMethod, owner, name);
    }

    /**
     * For field lookups the member name goes in the member slot and the descriptor in the name
     * slot of the native call.
     */
    public static String fieldName(String owner, String name, String descriptor) {
        return lookupSymbol(owner, 3, name, descriptor, null, fieldNameMethod, owner, name, descriptor);
    }

    public static String originalFieldName(String owner, String name, String descriptor) {
        return lookupSymbol(owner, 4, name, descriptor, null, originalFieldNameMethod, owner, name, descriptor);
    }

    public static String originalMethodName(
            String owner,
            String name,
            String descriptor,
            String context
    ) {
        return lookupSymbol(
                owner,
                5,
                name,
                descriptor,
                context,
                originalMethodNameMethod,
                owner,
                name,
                descriptor,
                context
        );
    }

    /**
     * Returns the fixed identity only after initialization and 0 before, which is what a newly
     * loaded copy checks before adopting this class.
     */
    public static long catalogIdentity() {
        return initialized ? 3435786349604306321L : 0;
    }

    /**
     * Gives the next loader's copy the class to forward to. A copy that already forwards hands on
     * its own target, so a chain of reloads always points at the first loaded class; before
     * initialization it returns null.
     */
    public static Object exportBridge() {
        if (initialized) {
            Class<?> bridge = sharedBridge;
            return bridge == null ? NativeBridge.class : bridge;
        }
        return null;
    }

    private static boolean isBlank(String value) {
        int length = value.length();
        int codePoint;
        // Steps by Character.charCount of the code point just read, so a surrogate pair counts as
        // one character; an empty string returns true.
        for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = value.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }

    public static int[] symbolCounts(String anchorClass) {
        requireInitialized();
        return sharedBridge == null
                ? nSymbolCounts(anchorClass)
                : (int[]) invokeCatalog(symbolCountsMethod, anchorClass);
    }

    public static boolean authenticationSelfTest() {
        requireInitialized();
        return sharedBridge == null
                ? nAuthSelfTest()
                : (boolean) invokeCatalog(authenticationSelfTestMethod);
    }

    public static Object[] evaluate(
            Object settings,
            Object author,
            Object participant
    ) {
        requireInitialized();
        return sharedBridge == null
                ? nEvaluate(settings, author, participant)
                : (Object[]) invokeCatalog(evaluateMethod, settings, author, participant);
    }

    public static boolean isLikelyGamblingPromotion(Object message) {
        requireInitialized();
        return sharedBridge == null
                ? nGamblingPromotion(message)
                : (boolean) invokeCatalog(isLikelyGamblingPromotionMethod, message);
    }

    public static void verifyNativeApk(String apkPath) {
        requireInitialized();
        if (sharedBridge == null) {
            nVerifyApk(apkPath);
        } else {
            invokeCatalog(verifyNativeApkMethod, apkPath);
        }
    }

    public static void bindRuntime(String apkPath) {
        requireInitialized();
        if (sharedBridge == null) {
            nVerifyApk(apkPath);
            nBindRuntime(apkPath);
        } else {
            invokeCatalog(bindRuntimeMethod, apkPath);
        }
    }

    /**
     * Returns 0 instead of throwing when not initialized, so status can be called at any time.
     * status treats 1 and 2 as bound roles and any other value as not bound.
     */
    public static int runtimeRole() {
        if (!initialized) {
            return 0;
        }
        return sharedBridge == null
                ? nRuntimeRole()
                : (int) invokeCatalog(runtimeRoleMethod);
    }

    public static boolean hostAuthorized() {
        if (!initialized) {
            return false;
        }
        return sharedBridge == null
                ? nHostAuthorized()
                : (boolean) invokeCatalog(hostAuthorizedMethod);
    }

    public static int hostGrantSelfTest() {
        requireInitialized();
        return sharedBridge == null
                ? nHostGrantSelfTest()
                : (int) invokeCatalog(hostGrantSelfTestMethod);
    }

    public static String issueHostPermit(int domain, int expectedRole, String rawGrant) {
        requireInitialized();
        return sharedBridge == null
                ? nIssueHostPermit(domain, expectedRole, rawGrant)
                : (String) invokeCatalog(issueHostPermitMethod, domain, expectedRole, rawGrant);
    }

    /**
     * Builds a report without requiring initialization. "ready" needs both the flag and a nonzero
     * role, and "hostAuthorization" reports the module owner for role 1 regardless of what
     * hostAuthorized returns.
     */
    public static Map<String, Object> status() {
        Map<String, Object> status = new LinkedHashMap<>();
        int role = runtimeRole();
        status.put("mode", "encrypted_native");
        status.put("ready", initialized && role != 0);
        status.put("catalogId", Long.toHexString(3435786349604306321L));
        status.put("sharedAcrossReload", sharedBridge != null);
        status.put("failure", initFailure);
        status.put("runtimeContextBound", role != 0);
        status.put("runtimeContext", role == 1
                ? "module_app"
                : role == 2 ? "telegram_host" : "not_bound");
        status.put("runtimeContextFailure", runtimeContextFailure);
        status.put("hostAuthorized", hostAuthorized());
        status.put("hostAuthorization", role == 1
                ? "module_owner"
                : hostAuthorized() ? "local_runtime" : "not_bound");
        status.put(
                "hostAuthorizationTransport",
                sharedBridge == null ? "in_process" : "shared_native_bridge"
        );
        status.put("hostAuthorizationFailure", hostAuthorizationFailure);
        status.put("crossProcessAuthorization", false);
        return status;
    }

    /**
     * Requires a bound role, host authorization when the role is 2, and a positive grant check
     * count before reloading anything. Checks are totalled as it goes: with hostGrantChecks 3 and
     * a handoffProbe, the count is 3 + 5 + 2 = 10 before the token checks, then 10 + 7 + 7 = 24
     * once selfTestTokens reports 7.
     */
    public static Map<String, Object> selfTest(
            String probeApkPath,
            String probeLibraryDirectory,
            String immediateProbe,
            String handoffProbe
    ) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        requireInitialized();
        if (runtimeRole() == 0) {
            FailureHelper.throwIllegalStateMessage("runtime_context_not_bound");
        }
        if (runtimeRole() == 2 && !hostAuthorized()) {
            FailureHelper.throwIllegalStateMessage("native_host_authorization_missing");
        }
        int hostGrantChecks = hostGrantSelfTest();
        if (hostGrantChecks <= 0) {
            FailureHelper.throwIllegalStateMessage("native_host_grant_self_test");
        }
        // The parent is the system loader's parent, so NativeBridge is not delegated back to this
        // copy's loader and the probe APK supplies a fresh copy.
        ClassLoader reloaded = (ClassLoader) Class.forName("dalvik.system.DexClassLoader")
                .getConstructor(String.class, String.class, String.class, ClassLoader.class)
                .newInstance(
                        probeApkPath,
                        null,
                        probeLibraryDirectory,
                        ClassLoader.getSystemClassLoader().getParent()
                );
        Class<?> proxy = reloaded.loadClass(NativeBridge.class.getName());
        Object handoff = exportBridge();
        // Passes this copy's exported class so the fresh copy adopts it rather than loading the
        // native library again.
        proxy.getMethod("initialize", String.class, String.class, Object.class)
                .invoke(null, probeApkPath, probeLibraryDirectory, handoff);
        Map<?, ?> proxyStatus = (Map<?, ?>) proxy.getMethod("status").invoke(null);
        if (!Boolean.TRUE.equals(proxyStatus.get("sharedAcrossReload"))) {
            FailureHelper.throwIllegalStateMessage("reload_handoff_missing");
        }
        // Reference comparison: the reloaded copy must export exactly the class it was handed,
        // proving it did not insert itself into the chain.
        if (proxy.getMethod("exportBridge").invoke(null) != handoff) {
            FailureHelper.throwIllegalStateMessage("reload_proxy_chain");
        }
        proxyStatus = (Map<?, ?>) proxy.getMethod("status").invoke(null);
        if (!Boolean.TRUE.equals(proxyStatus.get("runtimeContextBound"))) {
            FailureHelper.throwIllegalStateMessage("runtime_context_handoff_missing");
        }
        String retainedCapability = RuleFactory.capabilitySelfTestLiteral();
        String reloadedCapability = (String) reloaded.loadClass(RuleFactory.class.getName())
                .getMethod("capabilitySelfTestLiteral").invoke(null);
        // Reference comparison of strings: the check passes only if both loaders yield the same
        // String instance, which the intern call in resolveText is what makes possible.
        if (retainedCapability != reloadedCapability) {
            FailureHelper.throwIllegalStateMessage("literal_identity_changed");
        }
        int checks = hostGrantChecks + 5;
        if (handoffProbe != null) {
            String immediate = (String) proxy.getMethod("buildForHash", String.class)
                    .invoke(null, immediateProbe);
            int[] counts = (int[]) proxy.getMethod("symbolCounts", String.class)
                    .invoke(null, handoffProbe);
            // The proxy's buildForHash of immediateProbe must equal handoffProbe exactly, and
            // symbolCounts must return exactly three non-negative values.
            if (!handoffProbe.equals(immediate)
                    || counts == null
                    || counts.length != 3
                    || counts[0] < 0
                    || counts[1] < 0
                    || counts[2] < 0) {
                FailureHelper.throwIllegalStateMessage("symbol_handoff_changed");
            }
            checks += 2;
        }
        // An unmatched or empty input must produce null from buildForHash.
        if (proxy.getMethod("buildForHash", String.class).invoke(null, "unknown") != null) {
            FailureHelper.throwIllegalStateMessage("unknown_hash_matched");
        }
        if (proxy.getMethod("buildForHash", String.class).invoke(null, "") != null) {
            FailureHelper.throwIllegalStateMessage("empty_hash_matched");
        }
        // Both this copy and the reloaded proxy must report a passing authentication self test.
        if (!authenticationSelfTest()
                || !Boolean.TRUE.equals(
                        proxy.getMethod("authenticationSelfTest").invoke(null))) {
            FailureHelper.throwIllegalStateMessage("native_authentication_failure_accepted");
        }
        // Runs four fixed policy cases, each built from catalog text and stamped 41001 to 41004.
        // The first expects a keyword rule to match with case sensitivity off and the rule's own
        // pattern reported; the failure messages also come from the catalog.
        FilterConfig nativeKeyword = new FilterConfig();
        nativeKeyword.updatedAtEpochMs = 41001;
        nativeKeyword.globalRules.add(RuleFactory.newRule(
                text(1367956528910174785L, -7748634364573890825L),
                FilterConfig.RuleMode.KEYWORD,
                FilterConfig.RuleTarget.ANY,
                text(2575071107689896121L, -8059294797813580799L)
        ));
        FilterSettings nativeMatched = new FilterEvaluator().evaluate(
                nativeKeyword,
                RuleFactory.newSampleEntry(
                        text(-404873957257073344L, -719484884657172682L),
                        ""
                )
        );
        if (!nativeMatched.enabled
                || nativeMatched.caseSensitive
                || !text(1367956528910174785L, -7748634364573890825L).equals(nativeMatched.pattern)
                || !text(-944802407623594999L, -2291571872797821000L).equals(nativeMatched.label)) {
            FailureHelper.throwIllegalStateMessage(
                    text(-2244559318316187227L, 7897941215106221104L)
            );
        }
        // The global rule and the exclusion share the same last argument, and the sample entry
        // uses that same text. The evaluation must therefore come out disabled with case
        // sensitivity on and report the exclusion's pattern, so the exclusion wins.
        FilterConfig nativeExclusion = new FilterConfig();
        nativeExclusion.updatedAtEpochMs = 41002;
        nativeExclusion.globalRules.add(RuleFactory.newRule(
                text(-1714064521675947134L, 1567372636227860038L),
                FilterConfig.RuleMode.KEYWORD,
                FilterConfig.RuleTarget.ANY,
                text(4122805410390607523L, 5615020663214669942L)
        ));
        nativeExclusion.globalExclusions.add(RuleFactory.newRule(
                text(-133425151072143501L, 3149031121691019813L),
                FilterConfig.RuleMode.KEYWORD,
                FilterConfig.RuleTarget.ANY,
                text(4122805410390607523L, 5615020663214669942L)
        ));
        FilterSettings nativeExcluded = new FilterEvaluator().evaluate(
                nativeExclusion,
                RuleFactory.newSampleEntry(
                        text(4122805410390607523L, 5615020663214669942L),
                        ""
                )
        );
        if (nativeExcluded.enabled
                || !nativeExcluded.caseSensitive
                || !text(-133425151072143501L, 3149031121691019813L).equals(nativeExcluded.pattern)
                || !text(5855003848193373114L, 9157231393037591558L).equals(nativeExcluded.label)) {
            FailureHelper.throwIllegalStateMessage(
                    text(-2660340109688539756L, 6843960859416644280L)
            );
        }
        FilterConfig nativeRegex = new FilterConfig();
        nativeRegex.updatedAtEpochMs = 41003;
        nativeRegex.globalRules.add(RuleFactory.newRule(
                text(-7891892670626401138L, 3122740042850730811L),
                FilterConfig.RuleMode.REGEX,
                FilterConfig.RuleTarget.ANY,
                text(6014222839176710508L, 1458115193744725195L)
        ));
        FilterSettings nativeRegexMatched = new FilterEvaluator().evaluate(
                nativeRegex,
                RuleFactory.newSampleEntry(
                        text(3932842194181428483L, -9083608471917495167L),
                        ""
                )
        );
        if (!nativeRegexMatched.enabled
                || !text(-7891892670626401138L, 3122740042850730811L)
                        .equals(nativeRegexMatched.pattern)
                || !text(4932146002563870547L, -3555764434610435802L)
                        .equals(nativeRegexMatched.label)) {
            FailureHelper.throwIllegalStateMessage(
                    text(3373908255443763110L, -5414696415848339174L)
            );
        }
        // The one TEXT-target regex case, whose sample has a non-empty second field; the result
        // must be neither enabled nor case sensitive.
        FilterConfig nativeReactions = new FilterConfig();
        nativeReactions.updatedAtEpochMs = 41004;
        nativeReactions.globalRules.add(RuleFactory.newRule(
                text(3235773781331071727L, -4463545152991527437L),
                FilterConfig.RuleMode.REGEX,
                FilterConfig.RuleTarget.TEXT,
                text(-7237025781661704786L, -1457901681322138577L)
        ));
        FilterSettings nativeReactionMatch = new FilterEvaluator().evaluate(
                nativeReactions,
                RuleFactory.newSampleEntry(
                        text(-3429613347179749004L, -7081578957636050586L),
                        text(-7367405068492916534L, -4320941144023916851L)
                )
        );
        if (nativeReactionMatch.enabled || nativeReactionMatch.caseSensitive) {
            FailureHelper.throwIllegalStateMessage(
                    text(6162851470102986343L, -6638090089466993400L)
            );
        }
        Map<String, Object> capability = selfTestTokens();
        checks += ((Number) capability.get("literalCapabilityChecks")).intValue() + 7;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("supported", true);
        result.put("passed", true);
        result.put("checks", checks);
        result.put("sameCatalogClassLoaderHandoff", true);
        result.put("authenticatedDecryptRejectsTamper", true);
        result.put("nativeAuthenticationNegative", true);
        result.put("nativeFilterPolicyChecked", true);
        result.put("nativeFilterPolicyChecks", 4);
        // "checks" is put again after putAll so the final value is this method's total, whatever
        // the capability map contains.
        result.putAll(capability);
        result.put("checks", checks);
        result.put("hostMapChecked", handoffProbe != null);
        result.put("runtimeContextBound", true);
        result.put("hostGrantChecks", hostGrantChecks);
        result.put("crossProcessAuthorization", false);
        result.put("hostAuthorized", hostAuthorized());
        result.put("note", "Checks native GCM tamper rejection, local runtime role admission, legacy permit crypto, text capability boundaries, fixed filter policy paths, catalog lookups, and ClassLoader handoff only; cross-process authorization is not required. Not full feature acceptance.");
        return result;
    }

    /**
     * Proves that text keys behave as capabilities. A real literal must resolve to the cached
     * instance, while the zero key, the real key with one bit flipped in either half, and a random
     * key must each throw IndexOutOfBoundsException. Any other exception type propagates and fails
     * the test.
     */
    public static Map<String, Object> selfTestTokens() {
        requireInitialized();
        // Clears any stale key left on this thread so the check below sees only the key from this
        // lookup.
        capturedKey.remove();
        // Record the key that the literal lookup resolves through text().
        captureEnabled.set(Boolean.TRUE);
        String first;
        try {
            first = RuleFactory.capabilitySelfTestLiteral();
        } finally {
            captureEnabled.remove();
        }
        TextKey key = capturedKey.get();
        capturedKey.remove();
        // first must be the very instance cached under the captured key, and a second lookup must
        // return that instance again.
        if (key == null
                || first == null
                || first != textCache.get(key)) {
            FailureHelper.throwIllegalStateMessage("native_capability_literal_resolution_failed");
        }
        if (text(key.high, key.low) != first) {
            FailureHelper.throwIllegalStateMessage("native_capability_cache_identity_failed");
        }
        try {
            // If text returns normally instead of throwing, the failure call after it runs; only
            // IndexOutOfBoundsException counts as rejection.
            text(0, 0);
            FailureHelper.throwIllegalStateMessage("zero_capability_accepted");
        } catch (IndexOutOfBoundsException expected) {
            // Expected.
        }
        try {
            text(key.high ^ 1L, key.low);
            FailureHelper.throwIllegalStateMessage("changed_high_capability_accepted");
        } catch (IndexOutOfBoundsException expected) {
            // Expected.
        }
        try {
            text(key.high, key.low ^ 1L);
            FailureHelper.throwIllegalStateMessage("changed_low_capability_accepted");
        } catch (IndexOutOfBoundsException expected) {
            // Expected.
        }
        SecureRandom random = new SecureRandom();
        long randomHigh = key.high;
        long randomLow = key.low;
        // Both locals start equal to the real key, so the loop runs at least once and redraws
        // until at least one half differs.
        while (randomHigh == key.high && randomLow == key.low) {
            randomHigh = random.nextLong();
            randomLow = random.nextLong();
        }
        try {
            text(randomHigh, randomLow);
            FailureHelper.throwIllegalStateMessage("random_capability_accepted");
        } catch (IndexOutOfBoundsException expected) {
            // Expected.
        }
        try {
            // getMethod sees only public methods, while the nCount check uses getDeclaredMethod,
            // so it also finds a private native.
            NativeBridge.class.getMethod("text", int.class, long.class);
            FailureHelper.throwIllegalStateMessage("legacy_integer_catalog_entry_point_present");
        } catch (NoSuchMethodException expected) {
            // Expected.
        }
        try {
            NativeBridge.class.getMethod("publicEntryCount");
            FailureHelper.throwIllegalStateMessage("legacy_integer_catalog_entry_point_present");
        } catch (NoSuchMethodException expected) {
            // Expected.
        }
        try {
            NativeBridge.class.getDeclaredMethod("nCount");
            FailureHelper.throwIllegalStateMessage("legacy_integer_catalog_entry_point_present");
        } catch (NoSuchMethodException expected) {
            // Expected.
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("literalCapabilitiesVerified", true);
        result.put("literalCapabilityChecks", 7);
        result.put("zeroCapabilityRejected", true);
        result.put("sameHighChangedLowRejected", true);
        result.put("sameLowChangedHighRejected", true);
        result.put("randomCapabilityRejected", true);
        result.put("integerTextEntryPointAbsent", true);
        result.put("countEntryPointsAbsent", true);
        result.put("literalResolutionPreserved", true);
        return result;
    }

    public static void requireInitialized() {
        if (!initialized) {
            FailureHelper.throwIllegalStateMessage("native_catalog_not_initialized");
        }
    }

    /**
     * Runs the Java-side APK check in ProtectionRuntime; on both initialize paths it follows the
     * native bind or verification.
     */
    private static void verifyApk(String apkPath) throws ApkVerifyException, IOException, NoSuchAlgorithmException, CertificateEncodingException {
        ProtectionRuntime.verify(apkPath);
    }

    /**
     * Returns the catalog identity that initialize compares against the expected value before
     * accepting the library.
     */
    private static native long nInit(String apkPath);

    /**
     * selfTestTokens requires this to throw IndexOutOfBoundsException for any key that is not in
     * the catalog.
     */
    private static native String nText(long high, long low);

    private static native String nBuildForHash(String expectedHash);

    private static native String nSymbolLookup(
            String owner,
            int kind,
            String member,
            String name,
            String extra
    );

    private static native int[] nSymbolCounts(String anchorClass);

    private static native boolean nAuthSelfTest();

    private static native Object[] nEvaluate(
            Object settings,
            Object author,
            Object participant
    );

    private static native boolean nGamblingPromotion(Object message);

    private static native void nVerifyApk(String apkPath);

    private static native void nBindRuntime(String apkPath);

    private static native int nRuntimeRole();

    private static native boolean nHostAuthorized();

    private static native void nAuthorizeHost(String upstreamDbFileName);

    private static native Object nHostContext(String upstreamDbFileName);

    private static native int nHostGrantSelfTest();

    private static native String nIssueHostPermit(int domain, int expectedRole, String rawGrant);
}

/*
 * Stand-in for the program's own native catalog library (gramsieve_catalog_2fae5d7b3c4cfd91),
 * which is not part of the source. It holds only the natives of
 * com.pellarix.gramsieve.protection.NativeBridge that a job reaches:
 *  - nText gives a stable, opaque token made from the two key halves; it decodes nothing.
 *  - the symbol look-ups have no mapping and hand back the name they were given.
 *  - nVerifyApk and the self-tests are the APK integrity check. This stand-in holds no key or
 *    certificate, so it refuses every APK and every self-test.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

#define CATALOG_IDENTITY 3435786349604306321LL

static int runtime_role = 0;

static void throw_new(JNIEnv *env, const char *class_name, const char *message) {
    jclass type = (*env)->FindClass(env, class_name);
    if (type != NULL) {
        (*env)->ThrowNew(env, type, message);
    }
}

static uint64_t mix64(uint64_t value) {
    value ^= value >> 30;
    value *= 0xbf58476d1ce4e5b9ULL;
    value ^= value >> 27;
    value *= 0x94d049bb133111ebULL;
    value ^= value >> 31;
    return value;
}

JNIEXPORT jlong JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nInit(JNIEnv *env, jclass type, jstring apk_path) {
    return CATALOG_IDENTITY;
}

JNIEXPORT jstring JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nText(JNIEnv *env, jclass type, jlong high, jlong low) {
    if (high == 0 && low == 0) {
        throw_new(env, "java/lang/IndexOutOfBoundsException", "catalog_key_rejected");
        return NULL;
    }
    char token[40];
    uint64_t first = mix64((uint64_t) high ^ mix64((uint64_t) low));
    uint64_t second = mix64((uint64_t) low + first);
    snprintf(token, sizeof token, "t%016llx%08llx",
             (unsigned long long) first, (unsigned long long) (second >> 32));
    return (*env)->NewStringUTF(env, token);
}

JNIEXPORT jstring JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nBuildForHash(JNIEnv *env, jclass type, jstring expected_hash) {
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nSymbolLookup(JNIEnv *env, jclass type, jstring owner,
        jint kind, jstring member, jstring name, jstring extra) {
    return kind <= 2 ? name : member;
}

JNIEXPORT jintArray JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nSymbolCounts(JNIEnv *env, jclass type, jstring anchor_class) {
    return (*env)->NewIntArray(env, 3);
}

JNIEXPORT jboolean JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nAuthSelfTest(JNIEnv *env, jclass type) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nVerifyApk(JNIEnv *env, jclass type, jstring apk_path) {
    throw_new(env, "java/lang/SecurityException", "module_apk_signature_unverified");
}

JNIEXPORT void JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nBindRuntime(JNIEnv *env, jclass type, jstring apk_path) {
    runtime_role = 1;
}

JNIEXPORT jint JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nRuntimeRole(JNIEnv *env, jclass type) {
    return runtime_role;
}

JNIEXPORT jboolean JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nHostAuthorized(JNIEnv *env, jclass type) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nHostGrantSelfTest(JNIEnv *env, jclass type) {
    return 0;
}

JNIEXPORT jstring JNICALL
Java_com_pellarix_gramsieve_protection_NativeBridge_nIssueHostPermit(JNIEnv *env, jclass type, jint domain,
        jint expected_role, jstring raw_grant) {
    throw_new(env, "java/lang/SecurityException", "native_host_permit_unavailable");
    return NULL;
}

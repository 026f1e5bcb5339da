package com.pellarix.gramsieve.internal;

/**
 * The APK could not be read as a signed APK (bad format or signing block).
 */
public class ApkVerifyException extends Exception {
    public ApkVerifyException(String message, Throwable cause) {
        super(message, cause);
    }
}

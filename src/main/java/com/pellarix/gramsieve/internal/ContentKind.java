package com.pellarix.gramsieve.internal;

/**
 * The chat clients the module can be enabled for, each by its package.
 */
public enum ContentKind {
    MESSENGER("org.telegram.messenger"),
    MESSENGER_WEB("org.telegram.messenger.web");

    public final String packageName;

    ContentKind(String packageName) {
        this.packageName = packageName;
    }
}

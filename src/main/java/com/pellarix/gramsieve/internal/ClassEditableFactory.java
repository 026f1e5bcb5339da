package com.pellarix.gramsieve.internal;

import android.text.Editable;

/**
 * Editable factory installed once per process for emoji edit texts; editableClass is the
 * platform's layout change-watcher class when it could be found.
 */
public final class ClassEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile ClassEditableFactory instance;
    public static Class<?> editableClass;
}

/*
 * Builds, once at class load, the MainDispatcher that other code reads from mainDispatcher, bound
 * to a handler that AsyncHandlers makes for the Android main looper. Candidate factories come from
 * a fixed one-element list that passes through the sequence helpers, and the first candidate
 * becomes the factory. If there is no factory or no main looper, Errors.illegalState is called
 * with a message, and mainDispatcher takes whatever dispatcher holds at that point.
 */
package com.pellarix.gramsieve.internal;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatchers {
    public static final MainDispatcher mainDispatcher;

    static {
        int processors = SystemProps.availableProcessors;
        MainFactory factory = null;
        MainDispatcher dispatcher = null;
        String fastServiceLoader = null;
        try {
            fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastServiceLoader != null) {
            Boolean.parseBoolean(fastServiceLoader);
        }

        Iterator factories;
        // Any failure while building the factory iterator is rethrown as a
        // ServiceConfigurationError that keeps the original exception as its cause.
        try {
            factories = Arrays.asList(new MainFactory[]{new MainFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        // The single-element iterator is wrapped in OnceSequence and IteratorSequence and gathered
        // by SequenceUtils.toList before a candidate is taken from it.
        Iterator candidates = SequenceUtils.toList(new OnceSequence(new IteratorSequence(factories))).iterator();
        if (candidates.hasNext()) {
            factory = (MainFactory) candidates.next();
            // The first factory is used; the remaining ones are only walked through.
            if (candidates.hasNext()) {
                do {
                    candidates.next();
                } while (candidates.hasNext());
            }
        }

        if (factory != null) {
            // Looper.getMainLooper returns null when the main looper has not been prepared in this
            // process, and that case leads to the illegalState branch.
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new MainDispatcher(AsyncHandlers.create(mainLooper));
            } else {
                Errors.illegalState("The main looper is not available");
            }
        } else {
            Errors.illegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, "+
            "e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // Stays null unless the MainDispatcher constructor above ran.
        mainDispatcher = dispatcher;
    }


}

/*
 * Sets mainDelay once, at class load. It uses the main dispatcher from MainDispatchers only when
 * the system property kotlinx.coroutines.main.delay reads as true, and uses MyDispatchers.main in
 * every other case.
 */
package com.pellarix.gramsieve.internal;

public abstract class MainDelayHolder {
    public static final BaseDispatcher mainDelay;

    static {
        int processors = SystemProps.availableProcessors;
        String property = null;
        // A SecurityException leaves property null, which the check below treats the same as an
        // unset property.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        BaseDispatcher b;
        // Boolean.parseBoolean is true only for "true" in any letter case, so an unset property or
        // any other text picks MyDispatchers.main.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            b = MyDispatchers.main;
        } else {
            BaseDispatcher defaultDispatcher = DispatcherSet.defaultDispatcher;
            MainDispatcher mainDispatcher = MainDispatchers.mainDispatcher;
            b = mainDispatcher;
            MainDispatcher immediate = mainDispatcher.immediate;
            // A null main dispatcher from MainDispatchers also falls back to MyDispatchers.main,
            // so this branch never stores null.
            if (b == null) {
                b = MyDispatchers.main;
            }
        }
        mainDelay = b;
    }

}

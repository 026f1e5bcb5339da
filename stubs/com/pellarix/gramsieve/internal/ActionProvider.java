// Stand-in: a no-argument lambda (Kotlin's Function0), called run, execute or invoke by its users.
package com.pellarix.gramsieve.internal;

/**
 * A no-argument action. Implementations override one of the three names; the other two lead to it.
 */
public interface ActionProvider {
    default Object invoke() {
        return run();
    }

    default Object run() {
        return execute();
    }

    default Object execute() {
        return invoke();
    }
}

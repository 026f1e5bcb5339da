/*
 * Declares one callback that handles input given a provider and an action scope.
 */
package com.pellarix.gramsieve.internal;

public interface InputHandler extends Marker4 {
    void handle(Provider2 provider, ActionScope actionScope);
}

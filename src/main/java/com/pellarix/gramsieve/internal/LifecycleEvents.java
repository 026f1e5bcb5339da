package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Passes lifecycle events to its observers and keeps the last one.
 */
public final class LifecycleEvents {
    public final List<Consumer<ActionScope>> observers = new ArrayList<>();
    public ActionScope last;

    public void handle(ActionScope event) {
        last = event;
        for (Consumer<ActionScope> observer : new ArrayList<>(observers)) {
            observer.accept(event);
        }
    }
}

/*
 * Deferred call that keeps every argument of a KeyMatcher.apply call and, when invoked with a
 * composer, forwards them unchanged except for the flags.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;

public final class ConfigTask implements BinaryFunction {

    public final List items;

    public final int regularAdapters;

    public final ConfigConsumer additionalAdapters;

    public final Modifier2 itemProvider;

    public final long stickyIndices;

    public final boolean contentPadding;

    public final boolean reverseLayout;

    /**
     * Never passed raw: invoke sets its lowest bit and runs the value through UiHelpers.spreadBits
     * first.
     */
    private final int flags;

    public ConfigTask(List items, int regularAdapters, ConfigConsumer additionalAdapters, Modifier2 itemProvider, long stickyIndices, boolean contentPadding, boolean reverseLayout, int flags) {
        this.items = items;
        this.regularAdapters = regularAdapters;
        this.additionalAdapters = additionalAdapters;
        this.itemProvider = itemProvider;
        this.stickyIndices = stickyIndices;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The composer arrives untyped and is cast; the second argument is only checked to be an
        // Integer and is otherwise ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // apply receives flags built from the stored flags with bit 1 set by spreadBits.
        int updatedFlags = UiHelpers.spreadBits(flags | 1);
        KeyMatcher.apply(
                items,
                regularAdapters,
                additionalAdapters,
                itemProvider,
                stickyIndices,
                contentPadding,
                reverseLayout,
                composer,
                updatedFlags
        );
        // The result carries no value; the work is the apply call.
        return Unit.INSTANCE;
    }
}

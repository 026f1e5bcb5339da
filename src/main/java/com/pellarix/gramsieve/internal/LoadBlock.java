package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function2;

/**
 * The body of one launched load: asks the loader for the pages of kind from the source.
 */
public final class LoadBlock implements Function2<Object, Object, Object> {
    public final PointerScope pageLoader;
    public final PageSource source;
    public final Object completion;
    public final int kind;

    public LoadBlock(PointerScope pageLoader, PageSource source, Object completion, int kind) {
        this.pageLoader = pageLoader;
        this.source = source;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return pageLoader.load(source, kind);
    }
}

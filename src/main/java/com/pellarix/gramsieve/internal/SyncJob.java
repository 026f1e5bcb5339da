/*
 * Reads the packed selection from value, reports its larger end to offsetMapping and, when both a
 * layout and a requester exist, asks the requester to scroll a one-pixel-wide box at that offset,
 * spanning its line, into view; returns Unit on every path.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Rect;
import android.text.Layout;

import kotlin.jvm.functions.Function2;

/**
 * Launched when a text field gains focus: tells the offset mapping where the selection ends and
 * asks for that line's box around the cursor to be brought into view.
 */
public final class SyncJob implements Function2<Object, Object, Object> {
    public final DispatcherHolder requester;
    public final ChatSession value;
    public final FocusOwner field;
    public final CacheEntry2 layoutResult;
    public final ChatRef offsetMapping;
    public final Object continuation;
    public final int kind;

    public SyncJob(DispatcherHolder requester, ChatSession value, FocusOwner field, CacheEntry2 layoutResult,
            ChatRef offsetMapping, Object continuation, int kind) {
        this.requester = requester;
        this.value = value;
        this.field = field;
        this.layoutResult = layoutResult;
        this.offsetMapping = offsetMapping;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Selection is packed with start in the high 32 bits and end in the low 32 bits.
        int start = (int) (value.selection >> 32);
        int end = (int) value.selection;
        // The larger offset is taken so a backwards selection (start 7, end 3) still reports 7.
        int offset = Math.max(start, end);
        offsetMapping.accept(offset);
        Layout layout = layoutResult.layout;
        if (layout != null && requester != null) {
            // Clamped to the layout's text length so a stale or longer offset cannot go past the
            // laid-out text.
            int clamped = Math.min(offset, layout.getText().length());
            int line = layout.getLineForOffset(clamped);
            int x = (int) layout.getPrimaryHorizontal(clamped);
            requester.bringIntoView(new Rect(x, layout.getLineTop(line), x + 1, layout.getLineBottom(line)));
        }
        return Unit.INSTANCE;
    }
}

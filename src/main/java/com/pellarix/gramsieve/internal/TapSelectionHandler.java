/*
 * Tap callback that takes a packed position and updates text focus and selection. An unfocused
 * field is activated through the session manager, while a focused one dismisses its toolbar first.
 * When the field is focused and selectable, a tap in Selection mode is forwarded to onSelect.
 * Otherwise the position is mapped to a character offset, the scroller is told, the selection
 * collapses to that offset and, for non-empty text, the handle state becomes Cursor.
 */
package com.pellarix.gramsieve.internal;

public final class TapSelectionHandler extends LambdaBase implements ConfigConsumer {
    public final FocusOwner textState;
    public final SessionManager manager;
    public final boolean selectable;
    public final SelectionController onSelect;
    public final ChatRef scroller;

    public TapSelectionHandler(FocusOwner contentLayoutState, SessionManager sessionManager, boolean selectable, SelectionController onSelect, ChatRef bitmapRenderer) {
        super(1);
        this.textState = contentLayoutState;
        this.manager = sessionManager;
        this.selectable = selectable;
        this.onSelect = onSelect;
        this.scroller = bitmapRenderer;
    }

    @Override // com.pellarix.gramsieve.internal.ConfigConsumer
    public final Object invoke(Object obj) {
        long position = ((LongValue2) obj).value;
        FocusOwner contentLayoutState = this.textState;
        if (!contentLayoutState.isFocused()) {
            SessionManager.activate(this.manager);
        } else {
            ActionTarget selectionToolbarProvider = contentLayoutState.toolbar;
            if (selectionToolbarProvider != null) {
                ((Dismissable) selectionToolbarProvider).dismiss();
            }
        }
        // isFocused is read again after activation rather than reusing the first result.
        if (contentLayoutState.isFocused() && this.selectable) {
            FocusState2 focusState = contentLayoutState.currentHandle();
            if (focusState == FocusState2.Selection) {
                this.onSelect.invoke(new LongValue2(position));
            } else {
                CacheEntry2 paragraph = contentLayoutState.layoutResult();
                if (paragraph != null) {
                    ConfigFactory textDelegate = contentLayoutState.textDelegate;
                    TextFieldCallback textFieldSelectionState = contentLayoutState.selectionState;
                    // The same offset is used for both ends of the range, and true is passed to
                    // offsetForPosition as given.
                    int offset = paragraph.offsetForPosition(position, true);
                    this.scroller.onOffsetChanged(offset);
                    // packRange(offset, offset) gives an empty range, so the selection becomes a
                    // caret. For example, offset 7 yields the range 7..7.
                    textFieldSelectionState.invoke(ChatSession.copy((ChatSession) textDelegate.value, null, LayoutUtils.packRange(offset, offset), 5));
                    // The Cursor handle is set only when there is text; empty text leaves the
                    // handle state unchanged.
                    if (contentLayoutState.layoutState.textValue.text.length() > 0) {
                        FocusState2 newValue = FocusState2.Cursor;
                        contentLayoutState.handleState.setValue(newValue);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

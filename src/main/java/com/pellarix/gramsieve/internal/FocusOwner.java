package com.pellarix.gramsieve.internal;

/**
 * The state of one text field: focus (activeState), the handle shown (handleState, also read as
 * focusState), whether the two selection handles are visible, the laid-out text, the current value
 * and the callbacks that apply a new value.
 */
public final class FocusOwner {
    /** The text as it is laid out. */
    public static final class LayoutState {
        public TextSource textValue;

        public LayoutState(TextSource textValue) {
            this.textValue = textValue;
        }
    }

    public final MutableState activeState = ContextUtil.stateOf(Boolean.FALSE);
    public final MutableState handleState = ContextUtil.stateOf(FocusState2.None);
    public final MutableState focusState = handleState;
    public final MutableState primaryVisible = ContextUtil.stateOf(Boolean.FALSE);
    public final MutableState secondaryVisible = ContextUtil.stateOf(Boolean.FALSE);
    public final LayoutState layoutState;
    public ActionTarget toolbar;
    public CacheEntry2 layoutEntry;
    public ConfigFactory textDelegate;
    public TextSource textSource;
    public TextFieldCallback selectionState;
    public ComposeFunction onValueChange;
    public RecomposeScope scope;
    /** Runs the keyboard's action key (see TextFieldCallback kind 2). */
    public SettingsSource imeHandler;
    public long selectionPreview;
    public long compositionPreview;

    public FocusOwner(LayoutState layoutState) {
        this.layoutState = layoutState;
    }

    public boolean isFocused() {
        return (Boolean) activeState.getValue();
    }

    public FocusState2 currentHandle() {
        return (FocusState2) handleState.getValue();
    }

    /** The laid-out text, or null before the first layout. */
    public CacheEntry2 layoutResult() {
        return layoutEntry;
    }

    public CacheEntry2 currentEntry() {
        return layoutEntry;
    }

    public void updateSelection(long range) {
        this.selectionPreview = range;
    }

    public void updateComposition(long range) {
        this.compositionPreview = range;
    }
}

/*
 * A one-argument text-field callback whose behavior is chosen by kind and which acts on a shared
 * FocusOwner. Kind 0 stores a transform on the current cache entry, and kind 1 sets the active
 * flag. Kind 2 handles an IME action. Any other kind takes a new ChatSession, resets focus and
 * visibility if its text changed, clears selection and composition, forwards the value and
 * invalidates the scope. Handled paths return Unit, while an unknown IME action goes through
 * Preconditions.requireState.
 */
package com.pellarix.gramsieve.internal;

public final class TextFieldCallback extends FunctionImpl implements ComposeFunction {
    public final int kind;
    public final FocusOwner state;

    public TextFieldCallback(FocusOwner focusOwner, int i) {
        super(1);
        this.kind = i;
        this.state = focusOwner;
    }

    @Override // com.pellarix.gramsieve.internal.ComposeFunction
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        Unit unit2 = null;
        Unit unit3 = Unit.INSTANCE;
        FocusOwner focusOwner = this.state;
        switch (i2) {
            case 0:
                Transform transform = (Transform) obj;
                CacheEntry2 cacheEntry = focusOwner.currentEntry();
                // With no current entry the transform is dropped.
                if (cacheEntry != null) {
                    cacheEntry.transform = transform;
                }
                return unit3;
            case 1:
                ((Boolean) obj).booleanValue();
                // The unboxing call just above means a null argument fails before the state is
                // written.
                focusOwner.activeState.setValue((Boolean) obj);
                return unit3;
            case 2:
                int i3 = ((ImeAction) obj).value;
                SettingsSource settingsSource = focusOwner.imeHandler;
                settingsSource.getClass();
                // Actions 2 through 7 each call prepareAction; 0 and 1 skip it but still return
                // Unit; any other value is rejected.
                if (i3 == 7) {
                    settingsSource.prepareAction();
                } else if (i3 == 2) {
                    settingsSource.prepareAction();
                } else if (i3 == 6) {
                    settingsSource.prepareAction();
                } else if (i3 == 5) {
                    settingsSource.prepareAction();
                } else if (i3 == 3) {
                    settingsSource.prepareAction();
                } else if (i3 == 4) {
                    settingsSource.prepareAction();
                } else if (i3 != 1 && i3 != 0) {
                    // An unknown action returns null without touching focus or the action target.
                    Preconditions.requireState("invalid ImeAction");
                    return unit2;
                }
                // Actions 6 and 5 move focus, action 7 dismisses the action target.
                if (i3 == 6) {
                    FocusManager focusManager = (FocusManager) settingsSource.focusManager;
                    if (focusManager != null) {
                        ((DeviceButtons) focusManager).moveFocus(1);
                    } else {
                        // A null focusManager counts as an uninitialized field and throws, ending
                        // the callback.
                        CompareUtil.throwUninitialized("focusManager");
                        throw null;
                    }
                } else if (i3 == 5) {
                    FocusManager focusManager2 = (FocusManager) settingsSource.focusManager;
                    if (focusManager2 != null) {
                        ((DeviceButtons) focusManager2).moveFocus(2);
                    } else {
                        CompareUtil.throwUninitialized("focusManager");
                        throw null;
                    }
                } else if (i3 == 7) {
                    ActionTarget actionTarget = (ActionTarget) settingsSource.actionTarget;
                    // A null actionTarget is skipped without error, unlike focusManager.
                    if (actionTarget != null) {
                        ((Dismissable) actionTarget).dismiss();
                    }
                }
                unit2 = unit3;
                return unit2;
            default:
                ChatSession chatSession = (ChatSession) obj;
                String str = chatSession.source.text;
                MutableState mutableState = focusOwner.primaryVisible;
                TextSource textSource = focusOwner.textSource;
                // A null textSource counts as null text, so any non-null incoming text differs and
                // triggers the reset.
                if (!CompareUtil.areEqual(str, textSource != null ? textSource.text : null)) {
                    focusOwner.focusState.setValue(FocusState2.None);
                    // Only one flag is cleared: the primary one if it is showing, otherwise the
                    // secondary one.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.FALSE);
                    } else {
                        focusOwner.secondaryVisible.setValue(Boolean.FALSE);
                    }
                }
                // Selection and composition both return to TextRange.EMPTY before onValueChange
                // receives the new session.
                long j = TextRange.EMPTY;
                focusOwner.updateSelection(j);
                focusOwner.updateComposition(j);
                focusOwner.onValueChange.invoke(chatSession);
                RecomposeScope recomposeScope = focusOwner.scope;
                NodeCoordinator nodeCoordinator = recomposeScope.coordinator;
                // Invalidation is skipped while no coordinator is attached to the scope.
                if (nodeCoordinator != null) {
                    nodeCoordinator.invalidate(recomposeScope, null);
                }
                return unit3;
        }
    }
}

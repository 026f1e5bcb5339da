/*
 * Reacts to focus events for a toggle. When the incoming FocusChange differs from toggleState's
 * current focus, it stores the new value, then attaches ToggleSync if the toggle is now focused
 * and sync is enabled, and detaches it otherwise. On gaining focus with a current entry it
 * launches a SyncJob in launchScope; on losing focus it calls onStop with null. Events that do not
 * change focus do nothing and still return Unit.
 */
package com.pellarix.gramsieve.internal;

public final class ToggleStateHandler extends FunctionImpl implements ComposeFunction {

    public final DispatcherHolder dispatcher;

    public final ChatSession chatSession;

    public final ImeOptions messageRepo;

    public final ChatRef chatRef;

    public final SelectionController onStop;

    public final ItemProvider2 launchScope;

    public final FocusOwner toggleState;

    public final boolean syncEnabled;

    public final AtomicHolder syncScope;

    public ToggleStateHandler(
    final FocusOwner toggleState,
    final boolean syncEnabled,
    final AtomicHolder syncScope,
    final ChatSession chatSession,
    final ImeOptions messageRepo,
    final ChatRef chatRef,
    final SelectionController onStop,
    final ItemProvider2 launchScope,
    final DispatcherHolder dispatcher
) {
        super(1);

        this.toggleState = toggleState;
        this.syncEnabled = syncEnabled;
        this.syncScope = syncScope;
        this.chatSession = chatSession;
        this.messageRepo = messageRepo;
        this.chatRef = chatRef;
        this.onStop = onStop;
        this.launchScope = launchScope;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(final Object p1) {
        final FocusChange state = (FocusChange) p1;

        final FocusOwner toggleState = this.toggleState;

        // Comparing before writing turns duplicate events into no-ops, so attach, launch and
        // onStop run only on a real change.
        if (toggleState.isFocused() != state.isFocused()) {
            toggleState.activeState.setValue(state.isFocused());

            // Reads toggleState after the write, so this sees the new focus; a focused toggle with
            // syncEnabled false is still detached.
            if (toggleState.isFocused() && syncEnabled) {
                ToggleSync.attach(syncScope, toggleState, this.chatSession, this.messageRepo, this.chatRef);
            }
            else {
                ToggleSync.detach(toggleState);
            }

            if (state.isFocused()) {
                // No job is launched when the toggle has no current entry.
                CacheEntry2 entry = toggleState.currentEntry();
                if (entry != null) {
                    Coroutines.launch(
                    this.launchScope,
                    null,
                    new SyncJob(
                    this.dispatcher,
                    this.chatSession,
                    toggleState,
                    entry,
                    this.chatRef,
                    null,
                    3
                ),
                    3
                );
                }
            }

            if (!state.isFocused()) {
                this.onStop.invoke(null);
            }
        }

        return Unit.INSTANCE;
    }
}

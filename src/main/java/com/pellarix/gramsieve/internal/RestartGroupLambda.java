package com.pellarix.gramsieve.internal;

/**
 * The restart block of a composable call: invoking it with a composer runs the call again with
 * the captured arguments and the caller's first flags. Kind 6 reruns ContentSlotHost.compose.
 */
public final class RestartGroupLambda implements BinaryFunction {
    public final int flags;
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public RestartGroupLambda(int flags, int kind, Object receiver, Object argument) {
        this.flags = flags;
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 6) {
            ((ContentSlotHost) receiver).compose((Modifier2) argument, (Composer) composer,
                    UiHelpers.updateChangedFlags(flags | 1));
        }
        return Unit.INSTANCE;
    }
}

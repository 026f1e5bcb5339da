package com.pellarix.gramsieve.internal;

/**
 * Kind 0 supplies the size animation spec; any other kind supplies the offset spec, chosen by
 * transition phase.
 */
public final class TransitionLambda extends LambdaBase implements ComposeFunction {
    public final int kind;
    public final EnterExitTransitionNode owner;

    public TransitionLambda(EnterExitTransitionNode owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                TransitionSegment state = (TransitionSegment) obj;
                SpringAnimationSpec result = null;
                // Every path returns DEFAULT_SIZE_SPEC, since result is either left null or set to
                // that value.
                if (!state.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    if (state.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
                        TransitionData exit = this.owner.exit.data;
                    } else {
                        result = TransitionDefaults.DEFAULT_SIZE_SPEC;
                    }
                }
                return result == null ? TransitionDefaults.DEFAULT_SIZE_SPEC : result;
            }
            default: {
                TransitionSegment state = (TransitionSegment) obj;
                OffsetAnimationSpec result;
                // Entering uses the enter slide spec and exiting uses the exit slide spec. A
                // missing slide or any other phase falls back to DEFAULT_OFFSET_SPEC.
                if (state.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    SlideSpec slide = this.owner.enter.data.slide;
                    result = slide != null ? slide.animationSpec : TransitionDefaults.DEFAULT_OFFSET_SPEC;
                } else if (state.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
                    SlideSpec slide = this.owner.exit.data.slide;
                    result = slide != null ? slide.animationSpec : TransitionDefaults.DEFAULT_OFFSET_SPEC;
                } else {
                    result = TransitionDefaults.DEFAULT_OFFSET_SPEC;
                }
                return result;
            }
        }
    }
}

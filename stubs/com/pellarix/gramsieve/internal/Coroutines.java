// Stand-in: kotlinx-coroutines' launch (run undispatched) and Compose's composableLambda.
package com.pellarix.gramsieve.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Starts a suspend block on the caller's thread and wraps composable content.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Runs block(scope) at once; it goes on by itself wherever it suspends. Returns the block's
     * first result (a value, or the suspended marker). mask bit 1 means no context was given.
     */
    @SuppressWarnings("unchecked")
    public static Object launch(Object scope, Object context, Object block, int mask) {
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                if (result instanceof kotlin.Result.Failure) {
                    Throwable failure = ((kotlin.Result.Failure) result).exception;
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), failure);
                }
            }
        };
        return ((Function2<Object, Continuation<Object>, Object>) block).invoke(scope, completion);
    }

    /** The composable content under a group key; the content itself runs in place. */
    public static ComposeSlot composableLambda(int key, ComposeSlot block, Composer composer) {
        return block;
    }
}

package com.pellarix.gramsieve.internal;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Helpers shared by suspending lambdas and composable item renderers.
 */
public class ComposeUiUtils {
    /** Group key of a tooltip item. */
    private static final int TOOLTIP_ITEM_KEY = 0x7a11;

    /** Rethrows the cause when a resume result is a Failure. */
    public static void throwIfFailure(Object result) {
        if (result instanceof Failure) {
            throw ComposeUiUtils.<RuntimeException>sneaky(((Failure) result).cause);
        }
    }

    /** A resume result that fails with cause. */
    public static Object wrapThrowable(Throwable cause) {
        return new Failure(cause);
    }

    /**
     * Renders the item at index of items in its own group; its content comes from content,
     * applied to the item.
     */
    public static void renderTooltipItem(List items, int index, MutableValue state, ItemAttributes attributes, boolean enabled, LongQuad colors, IntCallback2 onSelect, ComposeFunction content, Composer composer, int changed) {
        composer.startGroup(TOOLTIP_ITEM_KEY);
        content.invoke(items.get(index));
        composer.end(false);
    }

    /**
     * Calls the one public no-argument method that target's own class declares; fails when it
     * declares none or more than one.
     */
    public static Object invokeNoArgMethod(Object target) throws ReflectiveOperationException {
        Method found = null;
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getParameterCount() == 0 && Modifier.isPublic(method.getModifiers()) && !Modifier.isStatic(method.getModifiers())) {
                if (found != null) {
                    throw new NoSuchMethodException("More than one no-argument method in " + target.getClass().getName());
                }
                found = method;
            }
        }
        if (found == null) {
            throw new NoSuchMethodException("No no-argument method in " + target.getClass().getName());
        }
        return found.invoke(target);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable cause) throws T {
        throw (T) cause;
    }
}

package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.reflect.Method;

/**
 * The module's message action from the host's message menu (AlertSettingsClickListener mode 0):
 * runs the host method installed here on the host instance for the chosen message, with the
 * pending text. It stays off until enabled and its host instance and method are set.
 */
public final class MessageActionHandler {
    public volatile boolean enabled;
    public volatile Object hostInstance;
    public volatile Method hostMethod;
    public volatile ClassLoader classLoader;
    /** The text the next action passes to the host; cleared once an action went through. */
    public volatile String pendingText = "";

    /** The host method bound to one account and the text to pass. */
    public static final class AccountCall {
        public final Method method;
        public final int account;
        public final String text;

        public AccountCall(Method method, int account, String text) {
            this.method = method;
            this.account = account;
            this.text = text;
        }
    }

    /** The chat id of a host message object, 0 when it has none. */
    public static long idOf(Object item) {
        return ReflectUtil.toLong(0L, ReflectUtil.callMethod(item, NativeBridge.text(-1351314956740518595L, -2033179876416716843L), new Class[0]));
    }

    /** Only a real account (0 or above) and a real chat (non-zero id) take the action. */
    public boolean isAllowed(int account, long dialogId) {
        return account >= 0 && dialogId != 0L;
    }

    /** Checks there is a message to act on and opens the host method for the call. */
    public void prepare(Object item) {
        if (item == null) {
            throw new IllegalStateException();
        }
        hostMethod.setAccessible(true);
    }

    public AccountCall forAccount(int account) {
        return new AccountCall(hostMethod, account, pendingText);
    }

    /**
     * Calls the method on hostInstance, filling each parameter by its type: the message where it
     * fits, the account for an int, the text for a string, false and null for the rest.
     */
    public static void apply(Object hostInstance, AccountCall call, Object item) throws ReflectiveOperationException {
        Class<?>[] types = call.method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (item != null && type.isInstance(item)) {
                args[i] = item;
            } else if (type == int.class) {
                args[i] = call.account;
            } else if (type == String.class || type == CharSequence.class) {
                args[i] = call.text;
            } else if (type == boolean.class) {
                args[i] = false;
            } else if (type == long.class) {
                args[i] = idOf(item);
            }
        }
        call.method.invoke(hostInstance, args);
    }

    /** Redraws what the action came from: a list rebinds its rows, a single view is redrawn. */
    public void refresh(Object target) {
        View view = target instanceof PopupWindow ? ((PopupWindow) target).getContentView() : MenuItemInjector.findView(target);
        if (view instanceof ViewGroup) {
            MenuItemInjector.refreshAdapterItems((ViewGroup) view);
        } else if (view != null) {
            view.invalidate();
        }
    }

    public void logError(String where, Throwable error) {
        MenuItemInjector.isInitialized(where, error);
    }
}

/*
 * Dynamic-proxy handler that forwards calls to a wrapped target and instruments the one method
 * whose name matches a fixed string. For that method it may log the request code and a reduced
 * form of its message. It stamps the TrackedEntry with a start time under the RequestTracker lock,
 * then invokes the target. Afterwards it runs the callback and reports completion to the tracker,
 * passing the thrown error or null. Reflective wrapping is removed, so callers see the target's
 * own exceptions.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final Object target;
    public final TrackedEntry entry;
    public final RequestTracker tracker;
    public final Runnable callback;

    public ProxyInvocationHandler(Object target, TrackedEntry tabEntry, RequestTracker requestTracker, Runnable runnable) {
        this.target = target;
        this.entry = tabEntry;
        this.tracker = requestTracker;
        this.callback = runnable;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = this.target;
        TrackedEntry tabEntry = this.entry;
        RequestTracker requestTracker = this.tracker;
        Runnable runnable = this.callback;
        // Every other method passes straight through; rethrowing getCause() turns the reflective
        // InvocationTargetException back into the target's own exception.
        if (!NativeBridge.text(8963769791516982941L,375176149027900783L).equals(method.getName())) {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // The request is the second argument; when args is null or has fewer than two elements it
        // is null, and the code then stays 0.
        Object request = (args == null || args.length <= 1) ? null : args[1];
        // toInt is given 0 as its default for the field read from the request.
        int code = request == null ? 0 : ReflectionHelper.toInt(0, ReflectionHelper.getField(request, NativeBridge.text(-8814456548889422375L,-388054155240408523L)));
        // Logging happens only when a request exists and the entry's label equals one fixed name;
        // tabEntry may be null here, hence the check.
        if (request != null && tabEntry != null && NativeBridge.text(-6273318584015624165L,7960675417434236559L).equals(tabEntry.label)) {
            StringBuilder sb = new StringBuilder();
            sb.append(NativeBridge.text(6514301240934026330L,7497642896070863088L));
            sb.append(code);
            sb.append(NativeBridge.text(8811989505098745930L,4237676221050518187L));
            Object message = ReflectionHelper.getField(request, NativeBridge.text(7676901660213006551L,1020788581695713658L));
            String field;
            // A message that is not a String is replaced by a fixed placeholder.
            if (!(message instanceof String)) {
                field = NativeBridge.text(192444583979015626L,7207186663739596073L);
            } else {
                field = (String) message;
                // A String is kept only if it matches the first pattern. Otherwise it becomes one
                // of three fixed strings, chosen by a second pattern, then a prefix test, then a
                // catch-all. So only text matching the first pattern reaches the log verbatim.
                field = field.matches(NativeBridge.text(4130320177499618485L,-1865428672254342028L)) ? field : field.matches(NativeBridge.text(-1798004936009753075L,-9161927590721659812L)) ? NativeBridge.text(6038889893599539423L,6676596329508549105L) : field.startsWith(NativeBridge.text(-2080837491680037429L,-7096893944178709359L)) ? NativeBridge.text(5642328981735872609L,262789810706922900L) : NativeBridge.text(7639090122587792283L,6780469735975037270L);
            }
            sb.append(field);
            NetworkTrafficMonitor.logMessage(sb.toString());
        }
        boolean hasRequest = request != null;
        long startTime;
        // Only the first tracked call of an entry records its start.
        synchronized (requestTracker) {
            // A negative lastCheck marks an entry not yet started. Test and writes share the
            // tracker lock, so two threads cannot both claim the start. Later calls find it set
            // and use -1.
            if (requestTracker.isActive(tabEntry) && tabEntry.lastCheck < 0) {
                startTime = requestTracker.now();
                tabEntry.lastCheck = startTime;
                // pinned records whether a request was present, and slot keeps the request code
                // read above.
                tabEntry.pinned = hasRequest;
                tabEntry.slot = code;
            } else {
                startTime = -1;
            }
        }
        Object result;
        try {
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable e) {
            runnable.run();
            requestTracker.finishEntry(tabEntry, startTime, e);
            throw e;
        }
        runnable.run();
        // startTime is -1 whenever this call did not record the entry's start, and finishEntry
        // receives that value as is.
        requestTracker.finishEntry(tabEntry, startTime, null);
        return result;
    }
}

/*
 * Xposed hooker whose target and hooker fields change meaning with mode, all backed by a shared
 * HookManager. Mode 0 reads the manager's enabled flag and suppressUntil time. Mode 1 asks
 * logDecision, and the remaining mode calls showPlaceholder.
 */
package com.pellarix.gramsieve.internal;

import android.os.SystemClock;
import android.view.ViewGroup;

import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Mode 0 delegates to another hooker while enabled, mode 1 skips the call when the key
 * is logged, any other mode hands the hooked object's view group to the owner.
 */
public final class MethodHooker2 implements XposedInterface.Hooker {

    public final int mode;
    public final HookManager owner;
    /**
     * Typed as Object because its meaning depends on mode: a delegate Hooker in mode 0, a String
     * key in mode 1, a ClassLoader otherwise.
     */
    public final Object hooker;
    public final GenericDeclaration target;

    public MethodHooker2(HookManager owner, GenericDeclaration target, Object hooker, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.hooker = hooker;
    }

    /**
     * Convenience constructor for the key check; the key goes into hooker and the method into
     * target.
     */
    public MethodHooker2(HookManager owner, String paramlogKey, Method paramMethod) {
        // always mode 1
        this.mode = 1;
        this.owner = owner;
        this.hooker = paramlogKey;
        this.target = paramMethod;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        switch (mode) {
            case 0: {
                HookManager owner = this.owner;
                Method target = (Method) this.target;
                XposedInterface.Hooker hook = (XposedInterface.Hooker) this.hooker;
                // When disabled, the original call runs and the delegate hook is bypassed
                // entirely.
                if (!owner.enabled) {
                    return chain.proceed();
                }

                long suppressUntil = owner.suppressUntil;
                // While elapsed realtime is below suppressUntil, each call bumps a per-method
                // AtomicLong created on first use. With suppressUntil 10000, a call at 9500 is
                // counted and one at 10000 is not. A value of 0 or less disables counting, and the
                // delegate runs either way.
                if (suppressUntil > 0L && SystemClock.elapsedRealtime() < suppressUntil) {
                    ((AtomicLong) owner.cachedMessages
                            .computeIfAbsent(target, new ObjectFactory(5)))
                            .incrementAndGet();
                }

                return hook.intercept(chain);
            }
            case 1: {
                HookManager owner = this.owner;
                String key = (String) this.hooker;
                Method target = (Method) this.target;
                // A true logDecision skips the original method: methods returning primitive
                // boolean get TRUE, all others, Boolean-returning ones included, get null.
                return !owner.logDecision(key) ? chain.proceed() : target.getReturnType() == boolean.class ? Boolean.TRUE : null;
            }
            default: {
                HookManager owner = this.owner;
                Class target = (Class) this.target;
                ClassLoader loader = (ClassLoader) this.hooker;
                Object instance = chain.getThisObject();
                // The fields are read only when findStaticInstance returns non-null, and
                // showPlaceholder runs only if the first field holds a ViewGroup.
                Object staticInstance = ReflectionHelper2.findStaticInstance(target, instance);
                if (staticInstance != null) {
                    Object field = ReflectUtil.getField(instance, NativeBridge.text(-5362048980135765086L, -2369430710389479075L));
                    Object obj = ReflectUtil.getField(staticInstance, NativeBridge.text(-6718157261953026940L, 2204822428764648056L));
                    if (field instanceof ViewGroup) {
                        owner.showPlaceholder((ViewGroup) field, instance, obj, loader, new TaskDispatcher(4, owner, instance));
                    }
                }

                // The original method runs after the placeholder step in every case, and its
                // result is returned as is.
                return chain.proceed();
            }
        }
    }
}

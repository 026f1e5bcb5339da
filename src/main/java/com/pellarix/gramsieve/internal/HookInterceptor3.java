package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.XposedInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One hooker for five hooks on MediaCache. Mode picks the body, and any mode above 3 runs
 * intercept4.
 */
public final class HookInterceptor3 implements XposedInterface.Hooker {

    public final int mode;

    public final MediaCache owner;

    public HookInterceptor3(MediaCache owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        return switch (mode) {
            case 0 -> intercept0(chain);
            case 1 -> intercept1(chain);
            case 2 -> intercept2(chain);
            case 3 -> intercept3(chain);
            default -> intercept4(chain);
        };
    }

    private Object intercept0(XposedInterface.Chain chain) throws Throwable {
        Object localMediaMessageInfo = chain.getArg(0);
        // The original runs first, so the button is added after it. A RuntimeException from
        // showSaveButton is logged and the original result is still returned.
        Object result = chain.proceed();
        try {
            owner.showSaveButton(chain.getThisObject(), localMediaMessageInfo);
        } catch (RuntimeException e) {
            GramLog.hookError(NativeBridge.text(-5285841803807726790L, -4325445856428083543L),
                    NativeBridge.text(1922214433132093722L, -6649577843509348120L), e);
        }

        return result;
    }

    private Object intercept1(XposedInterface.Chain chain) throws Throwable {
        Object arg = chain.getArg(0);
        // Tracked types are saved before the original call runs.
        if (MediaCache.isTrackedType(ReflectUtil.getField(arg,
                NativeBridge.text(2543296287582626473L, -5845352244686318765L)))) {
            owner.saveMedia(arg, null);
        }
        return chain.proceed();
    }

    private Object intercept2(XposedInterface.Chain chain) throws Throwable {
        Object target = ReflectUtil.getField(chain.getThisObject(),
                NativeBridge.text(-6718157261953026940L, 2204822428764648056L));
        // The File argument of the hooked call is passed as the save target.
        if (MediaCache.isTrackedFileType(ReflectUtil.getField(target,
                NativeBridge.text(2543296287582626473L, -5845352244686318765L)))) {
            owner.saveMedia(target, (File) chain.getArg(0));
        }
        return chain.proceed();
    }

    private Object intercept3(XposedInterface.Chain chain) throws Throwable {
        Object result;
        // Items are reported only when the manager is installed, enabled and active. Otherwise the
        // call passes through untouched.
        if (owner.installed && owner.enabledCheck.getAsBoolean() && owner.isActive()) {
            // The list is copied before the original call may change it.
            ArrayList list = new ArrayList<>((List) chain.getArg(1));
            result = chain.proceed();
            // Items are reported after the original call returns, with the list as it was before
            // the call.
            owner.onItemsAdded(chain.getThisObject(), (Long) chain.getArg(0), list);
        } else {
            result = chain.proceed();
        }
        return result;
    }

    private Object intercept4(XposedInterface.Chain chain) throws Throwable {
        // bindView runs before the original method, and any exception from it stops the original
        // call.
        owner.bindView(chain.getThisObject());
        return chain.proceed();
    }
}

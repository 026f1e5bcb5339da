package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pellarix.gramsieve.R;

import kotlin.jvm.functions.Function2;

/**
 * A job launched from the settings screen (scope, continuation). Kind 14 checks this app's own
 * APK with ApkVerifier on a background thread and shows the outcome in a toast: the system "OK"
 * when it passes, the refusal reason when it does not.
 */
public final class ToastTask implements Function2<Object, Object, Object> {
    public final Context context;
    public final LabelResolver resolver;
    public final Object continuation;
    public final int kind;

    public ToastTask(Context context, LabelResolver resolver, Object continuation, int kind) {
        this.context = context;
        this.resolver = resolver;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (kind == 14) {
            new Thread(this::verifyOwnApk, "apk-verify").start();
        }
        return Unit.INSTANCE;
    }

    private void verifyOwnApk() {
        String outcome;
        try {
            ApkVerifier.verify(context.getApplicationInfo().sourceDir, Build.VERSION.SDK_INT, ApkVerifier.defaultPolicy);
            outcome = context.getString(android.R.string.ok);
        } catch (Exception e) {
            outcome = String.valueOf(e.getMessage());
        }
        String text = context.getString(R.string.entry_diagnostics_protection, outcome);
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}

package com.pellarix.gramsieve.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * One click listener for several actions. The mode decides how listener is cast, so mode and
 * listener type must match or the cast throws. Any mode above 5 runs onClick6.
 */
public final class ClickHandler2 implements View.OnClickListener {

    public final int mode;

    public final Object listener;

    public ClickHandler2(int mode, Object listener) {
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Fixes mode 5 with the container as listener; owner is not stored.
     */
    public ClickHandler2(MenuItemInjector owner, ViewGroup container) {
        this.mode = 5;
        this.listener = container;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClick0(v);
                return;
            case 1:
                onClick1(v);
                return;
            case 2:
                onClick2(v);
                return;
            case 3:
                onClick3(v);
                return;
            case 4:
                onClick4(v);
                return;
            case 5:
                onClick5(v);
                return;
            default:
                onClick6(v);
        }
    }

    private void onClick0(View v) {
        Context ctx = (Context) listener;
        ctx.startActivity(
                new Intent(NativeBridge.text(-8160577768703028955L, -7326206641094492748L))
                        .putExtra(NativeBridge.text(-5443894840779257246L, 7461346697837589620L), ctx.getPackageName())
        );
    }

    private void onClick1(View v) {
        ClearableInput clearable = (ClearableInput) listener;
        EditText field = clearable.input;
        // Without a field nothing happens. notifyCleared still runs when getText returns null.
        if (field == null) return;
        Editable ed = field.getText();
        if (ed != null) ed.clear();
        clearable.notifyCleared();
    }

    private void onClick2(View v) {
        ((Dismissible) listener).dismiss();
    }

    private void onClick3(View v) {
        ((AlertDialog) listener).dismiss();
    }

    private void onClick4(View v) {
        PasswordToggle pf = (PasswordToggle) listener;
        TextView field = pf.field;
        if (field == null) return;
        // The cursor end is saved and restored around the switch so it stays where it was.
        int selStart = field.getSelectionEnd();
        TextView f = pf.field;
        boolean wasMasked = f != null
                && f.getTransformationMethod() instanceof PasswordTransformationMethod;
        if (wasMasked) {
            pf.field.setTransformationMethod(null);
        } else {
            pf.field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // getSelectionEnd returns -1 when there is no selection, so the restore is skipped.
        if (selStart >= 0) {
            pf.field.setSelection(selStart);
        }
        pf.onToggled();
    }

    private void onClick5(View v) {
        ViewGroup root = (ViewGroup) listener;
        try {
            MenuItemInjector.logDebug(NativeBridge.text(1437325723217116150L, 5068903927427480873L));
            MenuItemInjector.refreshAdapterItems(root);
        } catch (Throwable e) {
            MenuItemInjector.isInitialized(
                    NativeBridge.text(-9086053349081759928L, -3077264644936028830L) + e.getMessage(), e
            );
        }
    }

    private void onClick6(View v) {
        View.OnClickListener internal = (View.OnClickListener) listener;
        Object tag = v.getTag();
        // A String tag with the expected prefix names the trace event. Otherwise the name is built
        // from the view's class name.
        String eventName = (tag instanceof String
                && ((String) tag).startsWith(NativeBridge.text(4183868483473816929L, -6383033435992994046L)))
                ? (String) tag
                : NativeBridge.text(-8671962450098381324L, -7286083631373449252L) + v.getClass().getSimpleName();
        // The trace is closed after both success and failure.
        try (Closeable1 trace = Tracing.begin(LogLevel.UI, eventName)) {
            LogCore log = trace.log;
            try {
                internal.onClick(v);
                log.success(1L);
            } catch (RuntimeException | Error e) {
                log.fail(e);
                throw e;
            }
        }
    }
}

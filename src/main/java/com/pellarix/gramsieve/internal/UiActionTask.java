/*
 * Runs one of six UI actions, chosen by kind, when execute is called, using three objects held
 * from construction whose types depend on kind. Each case casts those objects and returns
 * Unit.INSTANCE. Depending on kind, execute resets a filter config's global lists, bumps a counter
 * with a toast, launches another app by package name, copies text to the clipboard, starts a toast
 * coroutine, or emits a listener event and zeroes an offset. Because the fields are typed Object,
 * a wrong type for the given kind shows up as a ClassCastException in execute, not at
 * construction.
 */
package com.pellarix.gramsieve.internal;

import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.pellarix.gramsieve.R;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;

public final class UiActionTask implements ActionProvider {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    @Override
    public Object execute() {
        switch (kind) {
            case 0: {
                FilterConfig current = (FilterConfig) primary;
                ConfigConsumer consumer = (ConfigConsumer) secondary;
                MutableValue visible = (MutableValue) tertiary;
                // Works on a copy, so current itself is not handed to the consumer. The copy gets
                // fresh empty rule and exclusion lists before it is passed on, and only after that
                // is the visible flag set to false.
                FilterConfig copy = current.copy();
                copy.globalRules = new ArrayList<>();
                copy.globalExclusions = new ArrayList<>();
                consumer.accept(copy);
                visible.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) primary;
                LabelResolver resolver = (LabelResolver) secondary;
                Counter counter = (Counter) tertiary;
                // The counter is incremented before the toast is shown. The message comes from
                // resolver.choose picking among three texts, and duration 0 is Toast.LENGTH_SHORT.
                counter.set(counter.get() + 1);
                Toast.makeText(context, resolver.choose(NativeBridge.text(-8409107434737419483L, 4032220856541328756L), NativeBridge.text(5229497365815911746L, -7987334849496784453L), NativeBridge.text(-6194905542427828255L, 6387766278391226315L)), 0).show();
                return Unit.INSTANCE;
            }
            case 2: {
                Context context2 = (Context) primary;
                AppDiagnostics appDiagnostics = (AppDiagnostics) secondary;
                ThemeColor themeColor = (ThemeColor) tertiary;
                // When the package manager has no launch intent for the package, this case does
                // nothing and still returns Unit.
                Intent launchIntentForPackage = context2.getPackageManager().getLaunchIntentForPackage(appDiagnostics.packageName);
                if (launchIntentForPackage != null) {
                    Object result;
                    try {
                        // On API 34 and above, the intent is started directly with a basic
                        // ActivityOptions bundle. Below that, 268435456
                        // (Intent.FLAG_ACTIVITY_NEW_TASK) is cleared and the start is handed to
                        // themeColor.launch.
                        if (Build.VERSION.SDK_INT >= 34) {
                            ActivityOptions makeBasic = ActivityOptions.makeBasic();
                            context2.startActivity(launchIntentForPackage, makeBasic.toBundle());
                        } else {
                            launchIntentForPackage.removeFlags(268435456);
                            themeColor.launch(launchIntentForPackage);
                        }
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = kotlin.ResultKt.createFailure(th);
                    }
                    if (result instanceof kotlin.Result.Failure) {
                        Toast.makeText(context2, context2.getString(R.string.entry_diagnostics_open_failed), 0).show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Context context3 = (Context) primary;
                LabelResolver resolver = (LabelResolver) secondary;
                ValueProvider text = (MutableValue) tertiary;
                // Blank means empty or whitespace only; in that case one message is shown and
                // nothing is copied.
                if (kotlin.text.StringsKt.isBlank((String) text.getValue())) {
                    Toast.makeText(context3, resolver.choose(NativeBridge.text(-6779918964750624462L, -4068578770753793680L), NativeBridge.text(-3734479333020372940L, 5461273999473903883L), NativeBridge.text(-5025592064254912651L, -9183846133365899803L)), 0).show();
                } else {
                    Object systemService = context3.getSystemService(NativeBridge.text(2895246137893372820L, 6810848206163851965L));
                    // A missing or differently typed service leaves the clipboard untouched, but
                    // the toast below is still shown.
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(NativeBridge.text(1349327670189755426L, 7059353742672206808L), (String) text.getValue()));
                    }
                    Toast.makeText(context3, resolver.choose(NativeBridge.text(-7325997745008207027L, -1628390104234286950L), NativeBridge.text(8146944322695867960L, 2542370173178271510L), NativeBridge.text(-3258887526453091195L, -8415665839308426134L)), 0).show();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ItemProvider2 scope = (ItemProvider2) primary;
                Context context4 = (Context) secondary;
                LabelResolver resolver = (LabelResolver) tertiary;
                // Only starts the coroutine on scope and returns at once; the toast is shown by
                // ToastTask, not here.
                Coroutines.launch(scope, null, new ToastTask(context4, resolver, null, 14), 3);
                return Unit.INSTANCE;
            }
            default: {
                EventFlowHolder holder = (EventFlowHolder) primary;
                NoOpListener listener = (NoOpListener) secondary;
                MutableValue offset = (MutableValue) tertiary;
                // offset is reset to 0f right after the emit call, whatever that call returns.
                holder.tryEmit(new ListenerEvent(listener));
                offset.setValue(Float.valueOf(0.0f));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind selects the case in execute and fixes how obj, obj2 and obj3 are cast there.
     */
    public UiActionTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Builds a kind-2 launch task; only context, appDiagnostics and themeColor are kept.
     */
    public UiActionTask(Context context, AppDiagnostics appDiagnostics, HostInfo hostInfo, ThemeColor themeColor) {
        this.kind = 2;
        this.primary = context;
        this.secondary = appDiagnostics;
        this.tertiary = themeColor;
    }
}

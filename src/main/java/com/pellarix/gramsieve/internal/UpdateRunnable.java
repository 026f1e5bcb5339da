package com.pellarix.gramsieve.internal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Posts the outcome of a background job back to a FilterPanel. Mode 0 handles an ExportResult and
 * any other mode a MediaProgress. The token ties the result to the request that started it.
 */
public final class UpdateRunnable implements Runnable {

    public final int mode;

    public final FilterPanel owner;

    public final int token;

    public final LogCore callback;

    public final Object payload;

    public final boolean isSelfChat;

    public UpdateRunnable(FilterPanel owner, int token, LogCore callback, Object arg, boolean isSelfChat, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.token = token;
        this.callback = callback;
        this.payload = arg;
        this.isSelfChat = isSelfChat;
    }

    @Override
    public final void run() {
        // Any mode other than 0 runs update2, so the payload must then be a MediaProgress or the
        // cast throws.
        switch (mode) {
            case 0:
                update1();
                break;
            default:
                update2();
        }
    }

    /**
     * Reports an export. On failure it logs, sets the status and shows a toast. On success it
     * offers the file through a share chooser.
     */
    private void update1() {
        ExportResult result = (ExportResult) payload;
        String label = owner.label;
        Context context = owner.context;
        // Results of an outdated request are dropped.
        if (token == owner.requestId && owner.root != null) {
            if (!result.ok) {
                callback.log(LogLevel2.ERROR, 0L, NativeBridge.text(-1925214691542588501L, 6091059481553439944L));
                String message = owner.formatString(NativeBridge.text(-7733701223673053259L, 2350926493102537307L), result.error);
                owner.statusText.setText(message);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } else {
                String extra = result.hasExtra
                        ? owner.formatString(NativeBridge.text(2931725890803016202L, -2647804617809698665L),
                        Integer.valueOf(result.extraCount)) : "";
                // Building or starting the chooser can throw a RuntimeException. That path reports
                // through callback.fail and never reaches callback.success.
                try {
                    Intent intent = new Intent(NativeBridge.text(3385693097485841299L, 3501507259734613587L))
                            .setType(NativeBridge.text(-8857804744419137077L, -438321380138476391L))
                            .putExtra(NativeBridge.text(2139337988479677156L, 6706517219997182042L),
                            Texts.concat2(NativeBridge.text(-5019706223027438534L, 4014473452626593164L), label))
                            .putExtra(NativeBridge.text(2217557750315034779L, -6731794573444985888L), result.uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The ClipData carries the same uri as the extra, so the read grant from
                    // FLAG_GRANT_READ_URI_PERMISSION reaches the chosen app.
                    intent.setClipData(ClipData.newRawUri(Texts.concat2(NativeBridge.text(-5019706223027438534L,
                            4014473452626593164L), label), result.uri));
                    Intent chooser = Intent.createChooser(intent,
                            Texts.concat2(NativeBridge.text(-8259407147878165471L, 1512383389201290118L), label));
                    // A plain Context needs FLAG_ACTIVITY_NEW_TASK to start an activity; an
                    // Activity does not.
                    Activity activity = FilterPanel.findActivity(context);
                    if (activity != null) {
                        activity.startActivity(chooser);
                    } else {
                        context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    TextView view = owner.statusText;
                    StringBuilder status = new StringBuilder()
                            .append(owner.formatString(NativeBridge.text(4245671142693598914L, -1430167235181559445L),
                            result.name, Long.valueOf(result.count), extra));
                    String suffix = "";
                    // The suffix is added only when isSelfChat is false.
                    if (!isSelfChat) {
                        suffix = Texts.concat4(NativeBridge.text(-4305808961779797994L, 6822982629078271274L),
                                NativeBridge.text(-790225141972189761L, 7873647760745739790L),
                                NativeBridge.text(5754903220455993151L, 4583663600936274477L), label);
                    }
                    view.setText(status.append(suffix).toString());
                    // Success is reported only after the chooser has started and the status text
                    // is set.
                    callback.success(result.count);
                } catch (RuntimeException e) {
                    callback.fail(e);
                    String message = owner.formatString(NativeBridge.text(1317323502796842567L, -4923380038450418175L),
                            result.name, e.getClass().getSimpleName());
                    owner.statusText.setText(message);
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // An outdated result, or a panel whose root is null, ends in cancel and is never
            // shown.
            callback.cancel();
        }
    }

    /**
     * Shows filtered output. The output is cast to String before the ok check, so it must be a
     * String even on failure.
     */
    private void update2() {
        MediaProgress progress = (MediaProgress) payload;
        String output = (String) progress.output;
        String label = owner.label;
        if (token == owner.requestId && owner.root != null) {
            TextView view = owner.outputText;
            int kept = progress.kept;
            view.setText(output);
            // Empty output skips the selection call.
            if (output.length() > 0) {
                owner.outputText.setSelection(0);
            }
            if (!progress.ok) {
                callback.log(LogLevel2.ERROR, 0L, NativeBridge.text(8363953335499822063L, -2596350560046121725L));
                owner.statusText.setText(owner.formatString(NativeBridge.text(-4155564807122245581L, 896735675402134398L),
                        (String) progress.error));
            } else {
                owner.statusText.setText(new StringBuilder()
                        .append(owner.formatString(NativeBridge.text(-8248509707372262438L, 7155660543723166967L),
                        (String) progress.name, Long.valueOf(progress.size), Integer.valueOf(progress.total),
                        Integer.valueOf(kept)))
                        .append(progress.hasExtra
                        ? owner.formatString(NativeBridge.text(2931725890803016202L, -2647804617809698665L),
                        Integer.valueOf(progress.extraCount)) : "")
                        .append(progress.truncated
                        ? Texts.concat2(NativeBridge.text(4643994615518251905L, 5249449870186414623L), label) : "")
                        .append(!isSelfChat
                        ? Texts.concat4(NativeBridge.text(-4305808961779797994L, 6822982629078271274L),
                        NativeBridge.text(-790225141972189761L, 7873647760745739790L),
                        NativeBridge.text(5754903220455993151L, 4583663600936274477L), label) : "").toString());
                // Success reports the kept count, not the total.
                callback.success(kept);
            }
        } else {
            callback.cancel();
        }
    }
}

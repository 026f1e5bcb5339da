/*
 * Packs up to four captured values and an integer kind into one Runnable; run casts the values to
 * the types each kind expects and does that kind's work. The work covers saving a cached media
 * file into the shared media store, copying text to the clipboard, reflective invocation,
 * gathering switch states, building menu data, resizing a popup, and similar UI steps. Kinds 0 to
 * 11 each have a branch, and every other value, negative ones included, goes to the default
 * branch. Several branches check a guard first, such as a current request, a gate, a disabled flag
 * or an identical store, and some post follow-up work to a Handler on the main Looper.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Runs one of several captured tasks, selected by {@link #taskKind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch in run. Each branch reads the four slots below with its own casts, so a
     * kind paired with the wrong argument types fails with ClassCastException at run time.
     */
    public final int taskKind;
    /**
     * Untyped argument slots; their meaning depends entirely on taskKind, and each branch
     * documents which slot holds what.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * Stores the arguments in the slots that match their parameter names.
     */
    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskKind) {
        this.taskKind = taskKind;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.fourth = fourthArg;
    }

    /**
     * Same as the first constructor except that thirdArg lands in fourth and fourthArg in third;
     * the boolean is never read and only gives this overload a distinct signature.
     */
    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskKind, boolean swapped) {
        this.taskKind = taskKind;
        this.first = firstArg;
        this.second = secondArg;
        this.third = fourthArg;
        this.fourth = thirdArg;
    }

    /**
     * Takes the injector as the first slot; note the parameter order lists thirdArg before
     * secondArg, though each still lands in its same-named field.
     */
    public TaskRunnable(MenuItemInjector injector, Object thirdArg, Object secondArg, Object fourthArg, int taskKind) {
        this.taskKind = taskKind;
        this.first = injector;
        this.third = thirdArg;
        this.second = secondArg;
        this.fourth = fourthArg;
    }

    @Override
    public final void run() {
        // Dispatches on taskKind; each case returns on its own, so no case falls through into the
        // next.
        switch (taskKind) {
            case 0: {
                MediaCache cache = (MediaCache) first;
                MediaRequest req = (MediaRequest) second;
                Object out = third;
                Object data = fourth;
                // Writes only when the request is still the cache's current one and its file is
                // complete; otherwise the task silently does nothing.
                if (cache.isCurrent(req) && MediaCache.isFileComplete(req)) {
                    try {
                        DownloadLog.writeEntries(req.id, req.dialog, out, data);
                        // The success notifier is posted to the main thread only after
                        // writeEntries returns without throwing; any exception skips it and is
                        // logged instead.
                        new android.os.Handler(android.os.Looper.getMainLooper())
                                .post(new SuccessNotifier(cache, req, 0));
                        GramLog.hook(NativeBridge.text(-5285841803807726790L, -4325445856428083543L), NativeBridge.text(6527047972990751912L, -2712446706684015305L) + MediaCache.kindLabel(req));
                    } catch (Exception e) {
                        GramLog.hookError(NativeBridge.text(-5285841803807726790L, -4325445856428083543L), NativeBridge.text(9128106496195725314L, -8238567091015016917L) + MediaCache.kindLabel(req), e);
                    }
                }
                return;
            }
            case 1: {
                MediaCache cache = (MediaCache) first;
                MediaRequest req = (MediaRequest) second;
                Context ctx = (Context) fourth;
                Object reqH = third;
                File src = cache.getCachedFile(req);
                // A request that is no longer current does nothing at all, not even the
                // main-thread result post at the end of the branch.
                if (!cache.isCurrent(req)) {
                } else if (src == null) {
                    // With no cached file, the branch hands a CopyTask to the main thread instead
                    // and skips the save below.
                    new android.os.Handler(android.os.Looper.getMainLooper())
                            .post(new CopyTask(cache, req, ctx, 0));
                } else {
                    ClassLoader loader = cache.classLoader;
                    boolean video = req.video;
                    LogCore llog = ReflectionHelper2.createRequest(reqH);
                    ContentResolver resolver = ctx.getContentResolver();
                    // doneUri is set as soon as an entry is inserted, so the finally block can
                    // delete a half-written entry; doneOk stays false until the entry has been
                    // finalised.
                    Uri doneUri = null;
                    boolean doneOk = false;
                    try {
                        long size = src.length();
                        // An empty or missing file (length 0) is rejected before any entry is
                        // created.
                        if (size <= 0L) {
                            throw new IOException(NativeBridge.text(3093713466426876578L, -3108275162145772395L));
                        }
                        String name = src.getName();
                        // 46 is the character code of '.', so the extension is everything after
                        // the last dot: "clip.MP4" gives "MP4", lowered to "mp4". With no dot, a
                        // default chosen by the video flag is used.
                        int dot = name.lastIndexOf(46);
                        String ext = dot < 0 ? video ? NativeBridge.text(8755861368419117626L, 2450585575486507561L) : NativeBridge.text(1809189461704660215L, -5960533889571884669L) : name.substring(dot + 1);
                        String lowerExt = ext.toLowerCase(Locale.ROOT);
                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExt);
                        // If the MIME type cannot be resolved, or does not start with the prefix
                        // expected for the media kind, both the MIME type and the extension fall
                        // back to fixed defaults, so name and type stay consistent.
                        if (mime == null || !mime.startsWith(video ? NativeBridge.text(7511322993995457815L, -6705945881537287329L) : NativeBridge.text(-4675378109929412445L, -393802453250989949L))) {
                            mime = video ? NativeBridge.text(-5300895164950793219L, 1005452360046232995L) : NativeBridge.text(9171522772294681382L, -8605802293619843351L);
                            lowerExt = video ? NativeBridge.text(8755861368419117626L, 2450585575486507561L) : NativeBridge.text(1809189461704660215L, -5960533889571884669L);
                        }
                        ContentValues cv = new ContentValues();
                        // The display name is a prefix, the current time in milliseconds, a
                        // separator and the extension, so two saves in the same millisecond with
                        // the same extension would get the same name.
                        cv.put(NativeBridge.text(6996403246937782635L, -3340062979623142294L), new StringBuilder().append(NativeBridge.text(-6347958730537010575L, -5886810356379547417L)).append(System.currentTimeMillis()).append(NativeBridge.text(5158186115365274776L, 5015375076910381432L)).append(lowerExt).toString());
                        cv.put(NativeBridge.text(647392409333495944L, 641273563088964208L), mime);
                        // Puts the file under the Movies or Pictures directory depending on the
                        // video flag, followed by a fixed suffix.
                        cv.put(NativeBridge.text(-9185649536297011098L, 3503554074721300961L), (video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + NativeBridge.text(273332121685132468L, 7952405726748245672L));
                        // This integer field is set to 1 on insert and reset to 0 only after the
                        // full copy succeeds below.
                        cv.put(NativeBridge.text(-4317629075189528271L, -1906968134013541316L), 1);
                        Uri collection = video ? MediaStore.Video.Media.getContentUri(NativeBridge.text(-1700161625084280585L, -2523003559031583060L)) : MediaStore.Images.Media.getContentUri(NativeBridge.text(-1700161625084280585L, -2523003559031583060L));
                        ViewHelper.recordError(NativeBridge.text(-1265639004717220008L, 5847250792581658101L), NativeBridge.text(-610451584654266688L, -7737986304728860677L), null);
                        // A null result from insert means no entry exists; it is turned into an
                        // IOException so the shared catch handles it.
                        Uri inserted = resolver.insert(collection, cv);
                        if (inserted == null) {
                            throw new IOException(NativeBridge.text(-569620789053113236L, 505913514098264525L));
                        }
                        doneUri = inserted;
                        try (OutputStream out = resolver.openOutputStream(inserted)) {
                            // A null stream or a byte count different from the source length
                            // counts as failure, which leaves doneOk false and makes the finally
                            // block delete the entry.
                            if (out == null
                                    || Files.copy(src.toPath(), out) != size) {
                                throw new IOException(NativeBridge.text(-4263039287218600417L, -5200117020688362918L));
                            }
                        }
                        cv.clear();
                        cv.put(NativeBridge.text(-4317629075189528271L, -1906968134013541316L), 0);
                        // The update that clears the field must change exactly one row; any other
                        // count is treated as failure.
                        if (resolver.update(inserted, cv, null, null) != 1) {
                            throw new IOException(NativeBridge.text(-238605715493885214L, -5117921730251010141L));
                        }
                        // The entry is published; a later logging failure must not delete it.
                        doneOk = true;
                        llog.onSuccess(size);
                        ViewHelper.recordError(NativeBridge.text(-1265639004717220008L, 5847250792581658101L), NativeBridge.text(-6438782836192678747L, -3590029965023157521L), doneUri.toString());
                        doneOk = true;
                    } catch (IOException | RuntimeException e) {
                        llog.onFailure(e);
                        ViewHelper.recordError(NativeBridge.text(-1265639004717220008L, 5847250792581658101L), NativeBridge.text(5707394941125596506L, 8808378984319072790L), e.getClass().getSimpleName());
                        GramLog.hookError(NativeBridge.text(-5285841803807726790L, -4325445856428083543L), NativeBridge.text(-1244468701029663003L, -1653336740763497898L), e);
                    } finally {
                        // Runs after success and failure alike, but deletes only an entry that was
                        // inserted and not finalised; a failure to delete is logged and not
                        // rethrown.
                        if (!doneOk && doneUri != null) {
                            try {
                                resolver.delete(doneUri, null, null);
                            } catch (RuntimeException suppressed) {
                                GramLog.hookError(NativeBridge.text(-5285841803807726790L, -4325445856428083543L), NativeBridge.text(9196205307804262220L, 4596718510545164082L), suppressed);
                            }
                        }
                    }
                    // Posted whether the save succeeded or not; doneOk tells the main-thread
                    // handler which outcome to report.
                    new android.os.Handler(android.os.Looper.getMainLooper())
                            .post(new ResultPoster(0, ctx, loader, doneOk));
                }
                return;
            }
            case 2: {
                CopyGate gate = (CopyGate) first;
                Context ctx = (Context) second;
                String text = (String) third;
                DispatchRunnable done = (DispatchRunnable) fourth;
                // Copies only when the gate's condition holds. If the clipboard service is
                // unavailable, nothing is copied and done is not run.
                if (gate.condition.isMet()) {
                    ClipboardManager cm = (ClipboardManager) ctx.getSystemService(NativeBridge.text(2895246137893372820L, 6810848206163851965L));
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText(NativeBridge.text(-8324879640413333384L, -3244179985587003125L), text));
                        // Records the copied text's length rather than the text itself.
                        ViewHelper.recordError(NativeBridge.text(4111330042040368706L, 6554229050708428792L), NativeBridge.text(-8718636083350086723L, 3863807125340617704L), text.length());
                        done.run();
                    }
                }
                return;
            }
            case 3: {
                CopyGate gate = (CopyGate) first;
                DispatchRunnable done = (DispatchRunnable) second;
                ClassLoader loader = (ClassLoader) fourth;
                Object reply = third;
                // When the gate passes, done runs before the reflective call, so it runs even if
                // that call later fails.
                if (gate.getAsBoolean()) {
                    done.run();
                    // Start time in nanoseconds, handed to Tracing.record in the finally block
                    // together with the caught exception, or null on success.
                    long time = System.nanoTime();
                    Exception pending = null;
                    try {
                        Class<?> tl = IntegrityCheck.loadMapped(loader, NativeBridge.text(2769700230354841780L, 505502089739089776L));
                        Method met = IntegrityCheck.findUniqueMethod(tl, NativeBridge.text(-1828619974302754100L, 1212809630344885261L));
                        // A static target method receives reply as its argument; an instance
                        // method is invoked on reply with no arguments.
                        if (Modifier.isStatic(met.getModifiers())) {
                            ReflectUtil.invoke(null, met, reply);
                        } else {
                            ReflectUtil.invoke(reply, met);
                        }
                        ViewHelper.recordError(NativeBridge.text(5289687706029593462L, -1917920632215806596L), NativeBridge.text(-2809487149924309337L, -4019392645509465003L), null);
                    } catch (RuntimeException | ReflectiveOperationException e) {
                        pending = e;
                        ViewHelper.recordError(NativeBridge.text(5289687706029593462L, -1917920632215806596L), NativeBridge.text(60008357942149846L, 906072840122095729L), IntegrityCheck.simpleName(e.getClass()));
                    } finally {
                        Tracing.record(LogLevel.INVOKE, NativeBridge.text(8716345600692873875L, 806610889376254941L), time, pending);
                    }
                }
                return;
            }
            case 4: {
                FilterPanel panel = (FilterPanel) first;
                Boolean effective = (Boolean) second;
                String scopeKey = (String) third;
                Map target = (LinkedHashMap) fourth;
                // Builds an ordered key-to-Switch map from panel fields, the panel's cache map and
                // three enum-keyed maps. A later put with an existing key replaces the value but
                // keeps that key's original position.
                LinkedHashMap switches = new LinkedHashMap();
                switches.put(NativeBridge.text(-7742842295569594168L, -1258809659199944569L), panel.enabledSwitch2);
                switches.put(NativeBridge.text(3880428166267464840L, -592199565857181941L), panel.appSwitch);
                switches.put(NativeBridge.text(-2949365293284004626L, 8425217648074923605L), panel.debugLogSwitch);
                switches.put(NativeBridge.text(-4875396823299219021L, -5013161822263267481L), panel.excludeFromGlobalSwitch);
                switches.put(NativeBridge.text(955851499275998400L, -2326900409663870198L), panel.dimSwitch);
                switches.put(NativeBridge.text(-181864009284778206L, 660951054465454863L), panel.compactSwitch);
                switches.put(NativeBridge.text(-8713649879522830548L, -7537010297960988146L), panel.enableSwitch);
                switches.put(NativeBridge.text(5813655009678747469L, 6692488078796050867L), panel.endDefaultSwitch);
                switches.putAll(panel.cache);
                switches.put(NativeBridge.text(5872162322736901360L, 8746918820784657299L), panel.featureSwitch);
                switches.put(NativeBridge.text(4646753027581497116L, -7959534580691528713L), panel.toggleSwitch);
                switches.put(NativeBridge.text(-6495371208280002357L, -6849719189335703984L), panel.ageSwitch);
                switches.put(NativeBridge.text(-6632431247118458377L, 6802992783196099350L), panel.cacheSwitch);
                switches.put(NativeBridge.text(7046992184910487439L, 6722120581430652263L), panel.autoOverrideSwitch);
                // MapEntryCollector with modes 2, 3 and 4 copies each enum-keyed map's switches
                // into the combined map.
                panel.enhancementSwitches.forEach(new MapEntryCollector(switches, 2));
                panel.categorySwitches.forEach(new MapEntryCollector(switches, 3));
                panel.filterSwitches.forEach(new MapEntryCollector(switches, 4));
                // A null effective value skips the toggle step entirely, and no toggle result
                // entries are written to target.
                if (effective != null) {
                    Switch target2 = (Switch) switches.get(scopeKey);
                    // Only an existing, enabled switch is changed. The first entry records whether
                    // setChecked actually flipped it: already checked and set to true gives false.
                    if (target2 != null && target2.isEnabled()) {
                        boolean wasChecked = target2.isChecked();
                        target2.setChecked(effective);
                        target.put(NativeBridge.text(-7559752016587548323L, 7105982561312632109L), wasChecked != target2.isChecked());
                        target.put(NativeBridge.text(-7304935536272110022L, 2067487388286914650L), true);
                    } else {
                        // A missing or disabled switch leaves every switch untouched and records a
                        // single fixed key/value entry instead.
                        target.put(NativeBridge.text(2229339037704909344L, -2783763955009082011L), NativeBridge.text(-601402608114121414L, -8871458861999894366L));
                    }
                }
                ArrayList leafSwitches = new ArrayList();
                // Walks the combined map in insertion order, with SwitchStateAccumulator in mode 0
                // collecting per-switch results for scopeKey into leafSwitches.
                switches.forEach(new SwitchStateAccumulator(0, scopeKey, leafSwitches));
                target.put(NativeBridge.text(5609017962481950339L, -2239647054948329019L), panel.chatScoped);
                target.put(NativeBridge.text(-3729737513436900608L, 2900780056376837873L), leafSwitches);
                target.put(NativeBridge.text(-4095141365287068320L, 7629289965175258565L), NativeBridge.text(7678085925180294376L, 2067389828939677402L));
                return;
            }
            case 5: {
                Boolean key = (Boolean) first;
                String scopeKey = (String) second;
                FilterPanel panel = (FilterPanel) third;
                MenuItemData[] target = (MenuItemData[]) fourth;
                // Short-circuiting means updateSection is called only when both key and scopeKey
                // are non-null; otherwise earlyVisible is false.
                boolean earlyVisible = key != null && scopeKey != null && panel.updateSection(scopeKey, key);
                EnumMap<FeatureSettings.EnhancementType, Switch> enhancementSwitches = panel.enhancementSwitches;
                ArrayList all = new ArrayList();
                boolean chatScoped = panel.chatScoped;
                if (!chatScoped && panel.enabledSwitch2 != null) {
                    all.add(NativeBridge.text(-7742842295569594168L, -1258809659199944569L));
                }
                // The enabled list gets only enhancement types verified on the device, placed
                // between the two non-chat-scoped keys.
                for (FeatureSettings.EnhancementType enhancement : enhancementSwitches.keySet()) {
                    if (enhancement != null && enhancement.isVerifiedOnDevice()) {
                        all.add(enhancement.key);
                    }
                }
                if (!chatScoped && panel.featureSwitch != null) {
                    all.add(NativeBridge.text(5872162322736901360L, 8746918820784657299L));
                }
                ArrayList disabled = new ArrayList();
                // Every enhancement type not verified on the device goes into the disabled list,
                // so each key in the map ends up in exactly one of the two lists.
                for (FeatureSettings.EnhancementType enhancement : enhancementSwitches.keySet()) {
                    if (enhancement == null || !enhancement.isVerifiedOnDevice()) {
                        disabled.add(enhancement.key);
                    }
                }
                boolean enabled = !chatScoped;
                View verifiedLayout = panel.verifiedLayout;
                boolean showUnverified = verifiedLayout != null;
                // getVisibility() == 0 means View.VISIBLE; a missing layout counts as neither
                // shown nor visible.
                boolean unverifiedVisible = verifiedLayout != null && verifiedLayout.getVisibility() == 0;
                View rootLayout = panel.rootLayout;
                boolean showRoot = rootLayout != null;
                boolean rootVisible = rootLayout != null && rootLayout.getVisibility() == 0;
                ArrayList enabledKeys = new ArrayList();
                // Seventeen fixed keys come first, then the key of each hidden feature type in the
                // order FilterPanel.hiddenFeatures yields them.
                Collections.addAll(enabledKeys, NativeBridge.text(3239609899227185981L, 4875186695154954077L), NativeBridge.text(4805696736499659193L, 5595918996285437864L), NativeBridge.text(-3786421716356187316L, -6671874030745715503L), NativeBridge.text(-3880545130805548410L, -251977072766962816L), NativeBridge.text(4645086248681690863L, 4819228516011923989L), NativeBridge.text(-3927922733475060092L, 6330220751173106578L), NativeBridge.text(-1483990632845393692L, 7647356388580833317L), NativeBridge.text(4735990080204284905L, -1002283511733298876L), NativeBridge.text(-6550089530881127176L, 4048536051539205859L), NativeBridge.text(-6858579051932989746L, -9135871535553608641L), NativeBridge.text(7712166325871264054L, 4046412167310979977L), NativeBridge.text(-4609026145770779946L, 7936786696513952790L), NativeBridge.text(3253747258641463045L, 2225446731423150357L), NativeBridge.text(-5791753106934077099L, 5453120176426573579L), NativeBridge.text(-8455920647123690330L, 7534297754280270067L), NativeBridge.text(-6014507063008102692L, 1151165361223934943L), NativeBridge.text(-3735270825657254463L, 2332176392696514632L));
                for (FeatureSettings.EnhancementType hiddenType : FilterPanel.hiddenFeatures) {
                    enabledKeys.add(hiddenType.key);
                }
                List keys = Collections.unmodifiableList(enabledKeys);
                List enabledList = Collections.unmodifiableList(all);
                List disabledList = Collections.unmodifiableList(disabled);
                // target is a one-element array used as an output slot; the caller reads the built
                // MenuItemData from index 0.
                target[0] = new MenuItemData(true, "", enabled, showUnverified, unverifiedVisible, showRoot, rootVisible, earlyVisible, keys, enabledList, disabledList);
                return;
            }
            case 6: {
                List out = (List) first;
                HashSet keep = (HashSet) second;
                Consumer result = (Consumer) third;
                Dialog dialog = (Dialog) fourth;
                // Replaces the list's contents with the kept set. HashSet iteration order is not
                // defined, so the resulting list order is arbitrary.
                out.clear();
                out.addAll(keep);
                // The consumer is notified with null before the dialog is dismissed.
                result.accept(null);
                dialog.dismiss();
                return;
            }
            case 7: {
                MenuItemInjector captured = (MenuItemInjector) first;
                View owner = (View) second;
                View anchor = (View) fourth;
                Object fh = third;
                MenuItemInjector.invokeOnAncestors(owner);
                // Calls a named no-argument method on anchor by reflection before forcing a fresh
                // layout pass.
                ReflectUtil.callMethod(anchor, NativeBridge.text(2662954283227690233L, 437140283554460864L), new Class[0]);
                anchor.forceLayout();
                anchor.requestLayout();
                int width = anchor.getResources().getDisplayMetrics().widthPixels;
                int height = anchor.getResources().getDisplayMetrics().heightPixels;
                // Integer.MIN_VALUE carries the AT_MOST mode bits, so anchor is measured to fit
                // within the full display width and height.
                anchor.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE));
                anchor.invalidate();
                if (fh instanceof PopupWindow) {
                    PopupWindow fhWindow = (PopupWindow) fh;
                    int measuredWidth = anchor.getMeasuredWidth();
                    int measuredHeight = anchor.getMeasuredHeight();
                    // Resizes the popup and stores the size only when both measured dimensions are
                    // positive; a zero-sized measure leaves the popup and metrics unchanged.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        fhWindow.update(measuredWidth, measuredHeight);
                        Metrics metrics = captured.config2;
                        // Time, width and height are written under the metrics lock so readers
                        // synchronising on the same object see all three together.
                        synchronized (metrics) {
                            metrics.updatedAt = System.currentTimeMillis();
                            metrics.width = Math.max(0, measuredWidth);
                            metrics.height = Math.max(0, measuredHeight);
                        }
                        MenuItemInjector.logDebug(NativeBridge.text(-7088351153938631130L, -6411388524323312628L) + measuredWidth + NativeBridge.text(276078984804150765L, 3669945817572065210L) + measuredHeight);
                    }
                }
                return;
            }
            case 8: {
                MenuItemInjector captured = (MenuItemInjector) first;
                Object ctx = third;
                FeatureSettings settings = (FeatureSettings) second;
                View view = (View) fourth;
                // Does nothing once the injector is disabled.
                if (captured.disabled) {
                    return;
                }
                Object loaded = captured.hostClassLoader;
                Object finalCtx = MenuItemInjector.findEntryPoint(loaded, false);
                // Attaches with the entry point found through the host class loader, and falls
                // back to the captured context when none is found.
                captured.logger.attach(finalCtx != null ? finalCtx : ctx, settings);
                ContentHolder2.postOnView(view, new ClassHooker(captured, 1));
                return;
            }
            case 9: {
                MenuItemInjector captured = (MenuItemInjector) first;
                Object fh = third;
                ViewGroup resolved = (ViewGroup) second;
                String sel = (String) fourth;
                // Delegates entirely to toggleOverlay with the captured popup object, container
                // and selector.
                captured.toggleOverlay(fh, resolved, sel);
                return;
            }
            case 10: {
                MenuItemInjector captured = (MenuItemInjector) first;
                ViewRef ref = (ViewRef) second;
                LayoutSnapshot layout = (LayoutSnapshot) third;
                CacheEntry record = (CacheEntry) fourth;
                // The view is held weakly and may already be gone; a null view skips the update.
                View view = (View) ref.viewRef.get();
                // Applies the tag only if the snapshot's store is the very same object as the
                // injector's current store and the view still has the expected size and position,
                // so a stale callback leaves the view alone.
                if (view != null && layout.store == captured.cacheStore && captured.isSameViewState(view, ref.expectedWidth, ref.expectedHeight, layout.width, layout.height, layout.position)) {
                    MenuItemInjector.applyMenuTag(view, record);
                }
                return;
            }
            case 11: {
                MenuItemInjector captured = (MenuItemInjector) first;
                SessionStore entry = (SessionStore) second;
                TextSpanConfig key = (TextSpanConfig) third;
                String name = (String) fourth;
                // The finally block removes key.label from activeKeys2 on every path, including
                // the early returns below.
                try {
                    if (captured.disabled) {
                        return;
                    }
                    // Stops if the session store was swapped since this task was created, or if
                    // remove2 reports that the key was not removed.
                    if (captured.sessionStore != entry
                            || !entry.remove2(key)) {
                        return;
                    }
                    // The removed key is built from minWidth and id and must match how the entry
                    // was added to activeKeys.
                    captured.activeKeys.remove(new CacheKey4(key.minWidth, key.id));
                    MenuItemInjector.logDebug(NativeBridge.text(-7323995200239927315L, 2920896780075554473L) + key.id + NativeBridge.text(-4025389625197697778L, -1645400511300429369L) + key.minWidth + NativeBridge.text(2037190144851585085L, -7795832093176600116L) + name);
                    Object parentObj = captured.cachedOwner.get();
                    View parentView = MenuItemInjector.findView(parentObj);
                    // Rebinding happens only when the cached owner still resolves to a view;
                    // otherwise the branch just falls through to return.
                    if (parentView != null) {
                        captured.clickBinder.bind(parentView, new ViewUpdate(captured, parentObj, 2));
                        return;
                    }
                } finally {
                    captured.activeKeys2.remove(key.label);
                }
                return;
            }
            default: {
                ViewTransition step = (ViewTransition) first;
                List views = (List) second;
                Runnable action = (Runnable) fourth;
                Object epoch = third;
                ActionQueue target = (ActionQueue) step.callback;
                // Null entries are skipped; every other view is set to visibility 8, which is
                // View.GONE, before the action runs.
                for (View view : (List<View>) views) {
                    if (view == null) continue;
                    view.setVisibility(8);
                }
                try {
                    if (action != null) {
                        action.run();
                    }
                } catch (Throwable actionFailure) {
                    target.accept(new IndexedRunnable(28, step, epoch));
                    throw actionFailure;
                }
                // Queues IndexedRunnable kind 28 with the step and captured epoch on the step's
                // callback after a normal run.
                target.accept(new IndexedRunnable(28, step, epoch));
                return;
            }
        }
    }
}

/*
 * Holds four untyped slots whose meaning is fixed by the constructor used. Roles include an
 * autofill binding, an emoji trie built from a metadata table, a dependency graph for
 * topologicalVisit, atomic call metrics, keyed value entries behind a one-entry cache, per-axis
 * animation maths over a StoreLock, a panel dialog, and the log pipeline from the kind
 * constructor's default branch. In the log role, processRecords and persistLogFile bind files to a
 * Context, and appendLogs and drainPending write through the LogFileManager in primary. While no
 * writer is open, lines wait in a 200-line deque in secondary.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.Window;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Methods cast the slots to their own role's types without checking which constructor built the
 * instance. Only call methods that belong to the role chosen at construction.
 */
public final class LogPipeline implements MessageHandler, ValueComputer {
    /**
     * Shared instance built by the string constructor; its slots hold only strings.
     */
    public static final LogPipeline EMPTY = new LogPipeline("", "", "", "");
    /**
     * In the log role, primary is the LogFileManager, secondary the pending-line deque, tertiary
     * the last bound Context, and quaternary whatever handleMessage kind 2 stored.
     */
    public final Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Autofill role. Primary holds the view, secondary the registry, tertiary the system
     * AutofillManager and quaternary the view's AutofillId. Construction fails if either the
     * manager or the id is missing.
     */
    public LogPipeline(HostView hostView, AutofillRegistry registry) {
        this.primary = hostView;
        this.secondary = registry;
        AutofillManager systemService = hostView.getContext().getSystemService(AutofillManager.class);
        if (systemService == null) {
            Failures.raiseIllegalState("Autofill service could not be located.");
            throw null;
        }
        tertiary = systemService;
        // The value 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the view takes part in autofill
        // before its id is read.
        hostView.setImportantForAutofill(1);
        AutofillId autofillId = hostView.getAutofillId();
        if (autofillId == null) {
            throw ErrorFactory.illegalState("Required value was null.");
        }
        quaternary = autofillId;
    }

    /**
     * Emoji role. Quaternary holds the typeface, primary the metadata table, secondary a char
     * array of entry ids, and tertiary the root EmojiNode. Each entry of the table's list field is
     * inserted into that root.
     */
    public LogPipeline(Typeface typeface, EmojiMetadataTable table) {
        this.quaternary = typeface;
        this.primary = table;
        this.tertiary = new EmojiNode(1024);
        // A field offset of 0 means the field is absent, and the list is treated as empty.
        // Otherwise the slot holds a relative offset to a vector whose first int is its length, so
        // the vector starts at vectorPos plus the stored int.
        int listOffset = table.fieldOffset(6);
        int listLength;
        if (listOffset != 0) {
            int vectorPos = listOffset + table.position;
            int vectorStart = table.buffer.getInt(vectorPos) + vectorPos;
            listLength = table.buffer.getInt(vectorStart);
        } else {
            listLength = 0;
        }
        // Two chars are reserved per entry so an id needing a surrogate pair fits at index*2. A
        // smaller id fills one char and leaves the second as zero.
        secondary = new char[listLength * 2];
        int countOffset = table.fieldOffset(6);
        int count;
        if (countOffset != 0) {
            int vectorPos = countOffset + table.position;
            int vectorStart = table.buffer.getInt(vectorPos) + vectorPos;
            count = table.buffer.getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            EmojiEntry entry = new EmojiEntry(this, index);
            EmojiMetadataItem item = entry.metadataItem();
            int idOffset = item.fieldOffset(4);
            // An entry with no id field is written as codepoint 0.
            Character.toChars(idOffset != 0 ? item.buffer.getInt(idOffset + item.position) : 0, (char[]) secondary, index * 2);
            EmojiMetadataItem checkedItem = entry.metadataItem();
            int codepointsOffset = checkedItem.fieldOffset(16);
            int codepointCount;
            if (codepointsOffset != 0) {
                int vectorPos = codepointsOffset + checkedItem.position;
                int vectorStart = checkedItem.buffer.getInt(vectorPos) + vectorPos;
                codepointCount = checkedItem.buffer.getInt(vectorStart);
            } else {
                codepointCount = 0;
            }
            // Each entry needs a positive codepoint count before it is inserted.
            Checks.checkArgument("invalid metadata codepoint length", codepointCount > 0);
            EmojiNode root = (EmojiNode) this.tertiary;
            EmojiMetadataItem lengthItem = entry.metadataItem();
            int lengthOffset = lengthItem.fieldOffset(16);
            int length;
            if (lengthOffset != 0) {
                int vectorPos = lengthOffset + lengthItem.position;
                int vectorStart = lengthItem.buffer.getInt(vectorPos) + vectorPos;
                length = lengthItem.buffer.getInt(vectorStart);
            } else {
                length = 0;
            }
            // Inserts the entry along its codepoints from index 0 to the last index. For example,
            // 3 codepoints span indices 0 to 2.
            root.put(entry, 0, length - 1);
        }
    }

    /**
     * Stores one value in primary and leaves the other slots null. The DecaySpec constructor uses
     * this to hold the StoreLock that the animation methods read axes from.
     */
    public LogPipeline(Object value) {
        primary = value;
    }

    /**
     * The kind selects the role: 3 is the dependency graph, 4 the metrics, 6 keyed value entries,
     * 8 compact lists, and any other value the log pipeline.
     */
    public LogPipeline(int kind) {
        switch (kind) {
            case 3:
                primary = new ListPool(10);
                // Secondary maps each node to its dependency list for topologicalVisit.
                secondary = new SmallArrayMap(0);
                tertiary = new ArrayList<>();
                quaternary = new HashSet<>();
                return;
            case 4:
                // Primary receives per-call counters and secondary the totals, both updated by
                // recordMetrics and recordBytes.
                primary = new MetricCounters();
                secondary = new MetricTotals(0);
                tertiary = new AtomicLong(Long.MIN_VALUE);
                quaternary = new AtomicLong(Long.MIN_VALUE);
                return;
            case 6:
                {
                    // Primary holds the default ValueEntry copied into every new entry, and
                    // secondary the key-to-entry store read by getOrCreateEntry.
                    primary = new ValueEntry();
                    long[] sharedLongs = SharedArrays.LONGS;
                    secondary = new SetValues();
                    return;
                }
            case 8:
                primary = new CompactList(0);
                secondary = new SparseArray<>();
                tertiary = (ValueHolder) () -> null;
                quaternary = new CompactList(0);
                return;
            default:
                {
                    // Log role. The pending deque is pre-sized for the 200-line cap that every
                    // buffering path enforces.
                    LogFileManager manager = new LogFileManager(new LogFileOptions(0));
                    primary = manager;
                    manager.pruneAllowed = new WriterPolicy(2);
                    secondary = new ArrayDeque<>(200);
                    return;
                }
        }
    }

    public LogPipeline(String primary, String secondary, String tertiary, String quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Animation role: primary becomes a StoreLock wrapping the spec, and the ValueComputer methods
     * take per-axis animations from it.
     */
    public LogPipeline(DecaySpec spec) {
        this(new StoreLock(26, spec));
    }

    /**
     * Builds the panel's dialog card: a header with a title and close button, an optional
     * subtitle, scrolling content, and a footer with a hidden red button and the confirm button.
     * Slots hold the Dialog (primary), the confirm button (secondary), the red button (tertiary)
     * and the panel (quaternary). Nothing is displayed until show() is called.
     */
    public LogPipeline(FilterPanel2 panel, String title, String subtitle, LinearLayout content, String confirmText) {
        this.quaternary = panel;
        Context context;
        primary = new Dialog(context = panel.context);
        ((Dialog) primary).requestWindowFeature(1);
        LinearLayout root = panel.createVerticalLayout();
        root.setPadding(panel.toPixels(20), panel.toPixels(18), panel.toPixels(20), panel.toPixels(16));
        int surfaceColor = panel.backgroundColor;
        float radius = panel.toPixels(20);
        int textColor = panel.buttonTextColor;
        root.setBackground(UiStyles.roundedBackground(surfaceColor, radius, 1, UiHelpers.withAlpha(textColor, 0.1F)));
        LinearLayout header = new LinearLayout(context);
        // Gravity 16 is CENTER_VERTICAL, which aligns the title and close button on one line.
        header.setGravity(16);
        TextView titleView = panel.createTextView(19, textColor, title);
        titleView.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), 0));
        // A zero width with weight 1 gives the title all header width the 40-unit close button
        // does not use.
        header.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1.0F));
        Button closeButton = panel.createButton(NativeBridge.text(-1428862538132977098L, -5676374982189099231L));
        closeButton.setTextSize(22.0F);
        int secondaryColor = panel.secondaryTextColor;
        closeButton.setTextColor(secondaryColor);
        String part1 = NativeBridge.text(-8692102788769530280L, 5040299948618240380L);
        String part2 = NativeBridge.text(5213544749270086431L, 6283615564925117350L);
        String part3 = NativeBridge.text(2622478612093462491L, -2400227159489902463L);
        String label = panel.chatLabel;
        closeButton.setContentDescription(Texts.concat(part1, part2, part3, label));
        closeButton.setBackground(UiStyles.rippleBackground(context, secondaryColor));
        header.addView(closeButton, new LinearLayout.LayoutParams(panel.toPixels(40), panel.toPixels(40)));
        // The close button uses listener variant 0, and the confirm button uses variant 1 of the
        // same listener.
        closeButton.setOnClickListener(new DialogClickListener(this, 0));
        ViewGroup group = root;
        group.addView(header);
        if (!subtitle.isEmpty()) {
            TextView subtitleView = panel.createTextView(13, secondaryColor, subtitle);
            subtitleView.setPadding(panel.toPixels(4), 0, panel.toPixels(4), panel.toPixels(12));
            group.addView(subtitleView);
        }
        DialogScrollView scrollView = new DialogScrollView(this, context);
        // Mode 2 is OVER_SCROLL_NEVER; the scroll view matches the card width and wraps its
        // content height.
        scrollView.setOverScrollMode(2);
        scrollView.setFillViewport(false);
        scrollView.addView(content);
        group.addView(scrollView, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(16);
        footer.setPadding(0, panel.toPixels(16), 0, 0);
        Button dangerButton = panel.createButton(Texts.concat(NativeBridge.text(-2319687222416868467L, 1319023810134502770L),
                NativeBridge.text(1115283863985952283L, -9206998194724144177L),
                NativeBridge.text(4536643824528666240L, 4615511229213259494L), label));
        tertiary = dangerButton;
        UiStyles.styleButton(context, dangerButton, Color.rgb(229, 57, 53), surfaceColor, false);
        // Starts as GONE (8), so the confirm button alone fills the footer. Once shown, weights 1
        // and 2 give the red button about one third of the row and confirm two thirds, less
        // confirm's left margin.
        dangerButton.setVisibility(8);
        LinearLayout.LayoutParams dangerParams = new LinearLayout.LayoutParams(0, panel.toPixels(42), 1.0F);
        ViewGroup footerGroup = footer;
        footerGroup.addView(dangerButton, dangerParams);
        Button confirmButton = panel.createButton(confirmText);
        secondary = confirmButton;
        UiStyles.styleButton(context, confirmButton, panel.accentColor, surfaceColor, true);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, panel.toPixels(42), 2.0F);
        confirmParams.leftMargin = panel.toPixels(8);
        footerGroup.addView(confirmButton, confirmParams);
        confirmButton.setOnClickListener(new DialogClickListener(this, 1));
        group.addView(footerGroup);
        ((Dialog) primary).setContentView(group);
        Window window = ((Dialog) primary).getWindow();
        if (window != null) {
            // A transparent window background lets the rounded card show. Flag 2 is
            // FLAG_DIM_BEHIND, dimming the screen behind by 0.45. Soft input mode 16 is
            // SOFT_INPUT_ADJUST_RESIZE, so the keyboard resizes the dialog.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.45F);
            window.addFlags(2);
            window.setSoftInputMode(16);
        }
        panel.hostContext.bindDialog((Dialog) primary);
    }

    // Raises the stored value to the given one if it is larger, retrying on concurrent updates.
    public static void updateMax(AtomicLong atomicLong, long value) {
        long current;
        // Returns without writing once the stored value is at least the new one. For example, with
        // 5 stored and 9 given, compareAndSet(5, 9) is retried with a fresh read whenever another
        // thread changed the value in between.
        do {
            current = atomicLong.get();
            if (value <= current) {
                return;
            }
        } while (!atomicLong.compareAndSet(current, value));
    }

    /**
     * Returns Stats with handled always 0. Bytes and failures are the start and end of writeLines'
     * LongRange, and dropped is the number of lines evicted from the deque. An empty batch returns
     * all zeros before any writer check.
     */
    public final Stats appendLogs(ArrayList<String> arrayList) {
        ArrayDeque<String> arrayDeque = (ArrayDeque<String>) this.secondary;
        LogFileManager logFileManager = (LogFileManager) this.primary;
        if (arrayList.isEmpty()) {
            return new Stats(0L, 0L, 0L, 0L);
        }
        if (!logFileManager.hasWriters()) {
            Iterator<String> it = arrayList.iterator();
            long dropped = 0;
            while (it.hasNext()) {
                String next = it.next();
                // The same eviction as appendToBuffer. With 200 lines queued and 3 new ones, the 3
                // oldest are dropped.
                if (arrayDeque.size() >= 200) {
                    arrayDeque.removeFirst();
                    dropped++;
                }
                arrayDeque.addLast(next);
            }
            return new Stats(0, 0, 0, dropped);
        }
        LongRange fileWrite = logFileManager.writeLines(arrayList);
        // If no writer remains after the write, the whole batch is also queued for a later drain,
        // while the write's counts are still reported.
        if (!logFileManager.hasWriters()) {
            long fallbackDropped = appendToBuffer(arrayList);
            return new Stats(0, fileWrite.start, fileWrite.end, fallbackDropped);
        }
        return new Stats(0, fileWrite.start, fileWrite.end, 0);
    }

    @Override
    public final VectorN computeEndVelocity(VectorN vectorN, VectorN vectorN2, VectorN vectorN3) {
        if ((VectorN) this.quaternary == null) {
            this.quaternary = vectorN3.copy();
        }
        VectorN vectorN4 = (VectorN) this.quaternary;
        if (vectorN4 == null) {
            CompareUtil.fail("endVelocityVector");
            throw null;
        }
        int size = vectorN4.size();
        for (int i = 0; i < size; i++) {
            VectorN vectorN5 = (VectorN) this.quaternary;
            if (vectorN5 == null) {
                CompareUtil.fail("endVelocityVector");
                throw null;
            }
            vectorN5.set(i, ((StoreLock) this.primary).axis(i).endVelocity(vectorN.get(i), vectorN2.get(i), vectorN3.get(i)));
        }
        VectorN vectorN6 = (VectorN) this.quaternary;
        if (vectorN6 != null) {
            return vectorN6;
        }
        CompareUtil.fail("endVelocityVector");
        throw null;
    }

    // Depth-first visit that appends each node after its dependencies.
    public final void topologicalVisit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already in the result are skipped, so a shared dependency is emitted only once.
        if (arrayList.contains(obj)) {
            return;
        }
        // The set holds only the nodes on the current recursion path, so meeting one again means a
        // cycle.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        // A node with no entry in the map has no dependencies.
        ArrayList arrayList2 = (ArrayList) ((SmallArrayMap) this.secondary).get(obj);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                topologicalVisit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Leaving the path before appending lets a later branch reach this node through the result
        // list rather than the cycle check. For example, with A depending on B and B on C,
        // visiting A yields [C, B, A].
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    @Override
    public final long computeDuration(VectorN vectorN, VectorN vectorN2, VectorN vectorN3) {
        int size = vectorN.size();
        long duration = 0;
        for (int i = 0; i < size; i++) {
            duration = Math.max(duration, ((StoreLock) this.primary).axis(i).duration(vectorN.get(i), vectorN2.get(i), vectorN3.get(i)));
        }
        return duration;
    }

    @Override
    public final VectorN computeVelocity(long playTimeNanos, VectorN vectorN, VectorN vectorN2, VectorN vectorN3) {
        if ((VectorN) this.tertiary == null) {
            this.tertiary = vectorN3.copy();
        }
        VectorN vectorN4 = (VectorN) this.tertiary;
        if (vectorN4 == null) {
            CompareUtil.fail("velocityVector");
            throw null;
        }
        int size = vectorN4.size();
        for (int i = 0; i < size; i++) {
            VectorN vectorN5 = (VectorN) this.tertiary;
            if (vectorN5 == null) {
                CompareUtil.fail("velocityVector");
                throw null;
            }
            vectorN5.set(i, ((StoreLock) this.primary).axis(i).velocity(playTimeNanos, vectorN.get(i), vectorN2.get(i), vectorN3.get(i)));
        }
        VectorN vectorN6 = (VectorN) this.tertiary;
        if (vectorN6 != null) {
            return vectorN6;
        }
        CompareUtil.fail("velocityVector");
        throw null;
    }

    /**
     * Sends every pending line in one write. If the deque is empty or no writer is open, it
     * returns EMPTY and the lines stay queued. The deque is cleared before writing; if the write
     * leaves no writer, the copied lines go back through appendToBuffer.
     */
    public final Stats drainPending() {
        LogFileManager logFileManager = (LogFileManager) this.primary;
        ArrayDeque<String> arrayDeque = (ArrayDeque<String>) this.secondary;
        if (arrayDeque.isEmpty() || !logFileManager.hasWriters()) {
            return Stats.EMPTY;
        }
        ArrayList arrayList = new ArrayList(arrayDeque);
        arrayDeque.clear();
        LongRange fileWrite = logFileManager.writeLines(arrayList);
        long fallbackDropped = !logFileManager.hasWriters() ? appendToBuffer(arrayList) : 0L;
        return new Stats(0, fileWrite.start, fileWrite.end, fallbackDropped);
    }

    /**
     * One-entry cache: quaternary is the last key, compared by identity, and tertiary is that
     * key's entry. On a miss the entry is fetched from the store, or created from the defaults'
     * first and second and stored, then cached. A stored null counts as missing. Repeated calls
     * return the same object, so edits to it persist.
     */
    public final ValueEntry getOrCreateEntry(Object obj) {
        ValueEntry valueEntry = (ValueEntry) this.tertiary;
        if (this.quaternary != obj || valueEntry == null) {
            SetValues setValues = (SetValues) this.secondary;
            Object existing = setValues.get(obj);
            if (existing == null) {
                ValueEntry defaults = (ValueEntry) this.primary;
                ValueEntry created = new ValueEntry();
                created.first = defaults.first;
                created.second = defaults.second;
                setValues.put(obj, created);
                existing = created;
            }
            ValueEntry valueEntry2 = (ValueEntry) existing;
            this.quaternary = obj;
            this.tertiary = valueEntry2;
            return valueEntry2;
        }
        return valueEntry;
    }

    /**
     * Computes per-axis velocity directly from the StoreLock's curve table, without the axis
     * objects, and writes it into the tertiary cache shared with computeVelocity. A segment is
     * chosen from the second argument's component, and elapsed time over the segment duration
     * gives the spline position.
     */
    public final VectorN computeVelocityByTime(long playTimeNanos, VectorN vectorN, VectorN vectorN2) {
        if ((VectorN) this.tertiary == null) {
            this.tertiary = vectorN.copy();
        }
        VectorN vectorN3 = (VectorN) this.tertiary;
        if (vectorN3 == null) {
            CompareUtil.fail("velocityVector");
            throw null;
        }
        int size = vectorN3.size();
        for (int i = 0; i < size; i++) {
            VectorN vectorN4 = (VectorN) this.tertiary;
            if (vectorN4 == null) {
                CompareUtil.fail("velocityVector");
                throw null;
            }
            StoreLock storeLock = (StoreLock) this.primary;
            Segment segment = ((CurveTable) storeLock.curves).segmentFor(vectorN2.get(i));
            // Integer division truncates to whole milliseconds, so 150,999,999 ns becomes 150.
            long millis = playTimeNanos / 1000000;
            long duration = segment.duration;
            float coefficient = FlingSpline.evaluate(duration > 0 ? (float) millis / duration : 1.0f).velocityCoefficient;
            // A zero duration gives 0 velocity, and its spline position of 1 is ignored. Otherwise
            // the result is per second. For example, coefficient 0.8, scale 600, duration 300 and
            // a positive delta give 0.8*600/300*1000 = 1600.
            vectorN4.set(i, duration > 0 ? Math.signum(segment.delta) * coefficient * segment.scale / duration * 1000.0f : 0.0f);
        }
        VectorN vectorN5 = (VectorN) this.tertiary;
        if (vectorN5 != null) {
            return vectorN5;
        }
        CompareUtil.fail("velocityVector");
        throw null;
    }

    /**
     * Binds the log files to the application context of the given Context. The Stats returned
     * carry handled 0, and each caught exception adds one failure. If the context is already bound
     * and a writer is open, only pending lines are drained. Otherwise it opens the external and
     * internal log file candidates, drains the pending lines and writes one INFO line naming the
     * active paths.
     */
    public final Stats persistLogFile(Context context) {
        long failureCount;
        Context context2;
        LogFileManager manager = (LogFileManager) this.primary;
        try {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            context2 = applicationContext;
            failureCount = 0;
        } catch (RuntimeException unused) {
            failureCount = 1;
            context2 = context;
        }
        // Identity check: the tertiary slot always stores the normalised context, so a repeat call
        // with any context of the same app matches.
        if ((Context) this.tertiary == context2 && manager.hasWriters()) {
            Stats stats = drainPending();
            return new Stats(0, stats.bytes, failureCount + stats.failures, stats.dropped);
        }
        this.tertiary = context2;
        File directory;
        try {
            directory = LogFileLocks.getCoordinationDir(context2);
        } catch (IOException unused2) {
            // Without a coordination directory, openLogFiles gets no files. Its end count plus one
            // for the IOException is reported as failures.
            WriteResult stats2 = manager.openLogFiles(new File[0]);
            return new Stats(0, 0, stats2.end + 1 + failureCount, 0);
        }
        // The directory also serves as the parent of the internal log file if getFilesDir returns
        // null or throws.
        manager.logDir = directory;
        // The external candidate comes first and the internal one second, so at most two files are
        // tried.
        ArrayList arrayList = new ArrayList(2);
        try {
            File storageDir = context2.getExternalFilesDir(null);
            if (storageDir != null) {
                arrayList.add(new File(new File(storageDir, "GramSieve"), "gramsieve.log"));
            }
        } catch (RuntimeException unused3) {
            failureCount++;
        }
        try {
            File filesDir = context2.getFilesDir();
            if (filesDir != null) {
                directory = filesDir;
            }
        } catch (RuntimeException unused4) {
            failureCount++;
        }
        arrayList.add(new File(directory, "gramsieve.log"));
        WriteResult stats3 = manager.openLogFiles((File[]) arrayList.toArray(new File[0]));
        long failureCount2 = failureCount + stats3.end;
        if (!manager.hasWriters()) {
            // Nothing opened: one more failure is counted, and pending lines stay queued for a
            // later drain.
            return new Stats(0, 0, failureCount2 + 1, 0);
        }
        Stats stats4 = drainPending();
        long bytes = stats4.bytes;
        long failures = failureCount2 + stats4.failures;
        long dropped = stats4.dropped;
        // Draining may leave no writer, in which case the announcement line is skipped.
        if (!manager.hasWriters()) {
            return new Stats(0, bytes, failures, dropped);
        }
        long dropped2 = dropped;
        StringBuilder sb = new StringBuilder();
        Iterator<LogFile> it = manager.writers.iterator();
        while (it.hasNext()) {
            LogFile next = it.next();
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(next.file.getAbsolutePath());
        }
        // For example, two open files give the message "Persistent log file active: " followed by
        // both absolute paths joined with ", ".
        String str = "Persistent log file active: ".concat(sb.toString());
        long timestampMs = System.currentTimeMillis();
        LogEvent logEvent = new LogEvent("INFO", "lifecycle", "GramSieve", str);
        logEvent.timestampMillis = timestampMs;
        String line = Logger.format(logEvent);
        // This line is written directly and never enters the deque; its bytes and failures are
        // added to the drain's.
        LongRange fileWrite = manager.writeLines(List.of(line));
        long written = bytes + fileWrite.start;
        return new Stats(0, written, failures + fileWrite.end, dropped2);
    }

    @Override
    public final VectorN computeValue(long playTimeNanos, VectorN vectorN, VectorN vectorN2, VectorN vectorN3) {
        if ((VectorN) this.secondary == null) {
            this.secondary = vectorN.copy();
        }
        VectorN vectorN4 = (VectorN) this.secondary;
        if (vectorN4 == null) {
            CompareUtil.fail("valueVector");
            throw null;
        }
        int size = vectorN4.size();
        for (int i = 0; i < size; i++) {
            VectorN vectorN5 = (VectorN) this.secondary;
            if (vectorN5 == null) {
                CompareUtil.fail("valueVector");
                throw null;
            }
            vectorN5.set(i, ((StoreLock) this.primary).axis(i).value(playTimeNanos, vectorN.get(i), vectorN2.get(i), vectorN3.get(i)));
        }
        VectorN vectorN6 = (VectorN) this.secondary;
        if (vectorN6 != null) {
            return vectorN6;
        }
        CompareUtil.fail("valueVector");
        throw null;
    }

    /**
     * Kind 1 with a Context payload rebinds the log files. Kind 2 stores its payload in
     * quaternary. Kind 2, kind 1 with a non-Context payload and every other kind return EMPTY.
     */
    public final Stats handleMessage(PendingAction pendingAction) {
        int kind = pendingAction.kind;
        Object obj = pendingAction.payload;
        if (kind == 1 && (obj instanceof Context)) {
            return persistLogFile((Context) obj);
        }
        if (kind == 2) {
            this.quaternary = obj;
        }
        return Stats.EMPTY;
    }

    /**
     * Records one call. Negative sizes and pages are skipped. Calls with declaredPages of 0 or
     * less go to the zero bucket. Other calls that are not flagged and have callPages of 0 or more
     * land in exactly one of within, within2x, within3x or beyond, and also in over when they
     * exceed the declared pages. For example, 25 against 10 counts as over and within3x, since 25
     * exceeds 20 but not 30.
     */
    public final void recordMetrics(long callPages, long declaredPages, boolean declaredMissing, int countableItemCount, long cruiseTotalBytes, long cruiseSpecialBytes, long cruiseCrossBytes, long cruiseStandardBytes) {
        MetricCounters metricCounters = (MetricCounters) this.primary;
        metricCounters.calls.incrementAndGet();
        MetricTotals metricTotals = (MetricTotals) this.secondary;
        ((AtomicLong) metricTotals.calls).incrementAndGet();
        if (callPages >= 0) {
            metricCounters.bytesTotal.addAndGet(callPages);
            updateMax(metricCounters.bytesMax, callPages);
        }
        // The flag is counted in both counters and totals, and it also keeps the call out of the
        // ratio buckets.
        if (declaredMissing) {
            metricCounters.flagged.incrementAndGet();
            ((AtomicLong) metricTotals.flagged).incrementAndGet();
        }
        if (declaredPages <= 0) {
            metricCounters.zero.incrementAndGet();
            ((AtomicLong) metricTotals.zero).incrementAndGet();
        } else if (!declaredMissing && callPages >= 0) {
            if (callPages > declaredPages) {
                metricCounters.over.incrementAndGet();
                ((AtomicLong) metricTotals.over).incrementAndGet();
            }
            if (callPages <= declaredPages) {
                metricCounters.within.incrementAndGet();
            } else {
                // Bounds saturate at Long.MAX_VALUE instead of overflowing.
                long within2xBound = declaredPages > 4611686018427387903L ? Long.MAX_VALUE : 2L * declaredPages;
                // The value 4611686018427387903 is Long.MAX_VALUE / 2, the largest count that can
                // be doubled safely.
                if (callPages <= within2xBound) {
                    metricCounters.within2x.incrementAndGet();
                } else {
                    // The value 3074457345618258602 is Long.MAX_VALUE / 3, the largest count that
                    // can be tripled safely.
                    long within3xBound = declaredPages <= 3074457345618258602L ? declaredPages * 3L : Long.MAX_VALUE;
                    if (callPages <= within3xBound) {
                        metricCounters.within3x.incrementAndGet();
                    } else {
                        metricCounters.beyond.incrementAndGet();
                    }
                }
            }
        }
        if (countableItemCount > 0) {
            metricCounters.lines.addAndGet(countableItemCount);
            ((AtomicLong) metricTotals.lines).addAndGet(countableItemCount);
        }
        // These four byte sums go only to the per-call counters, not the totals.
        if (cruiseTotalBytes >= 0) {
            metricCounters.bytesA.addAndGet(cruiseTotalBytes);
        }
        if (cruiseSpecialBytes >= 0) {
            metricCounters.bytesB.addAndGet(cruiseSpecialBytes);
        }
        if (cruiseCrossBytes >= 0) {
            metricCounters.bytesC.addAndGet(cruiseCrossBytes);
        }
        if (cruiseStandardBytes >= 0) {
            metricCounters.bytesD.addAndGet(cruiseStandardBytes);
        }
    }

    /**
     * Adds a non-negative size to the counter and total sums and raises both maxima; a negative
     * size changes nothing.
     */
    public final void recordBytes(long totalBytes) {
        MetricTotals metricTotals = (MetricTotals) this.secondary;
        MetricCounters metricCounters = (MetricCounters) this.primary;
        if (totalBytes < 0) {
            return;
        }
        metricCounters.bytesE.addAndGet(totalBytes);
        ((AtomicLong) metricTotals.bytes).addAndGet(totalBytes);
        updateMax(metricCounters.bytesMaxE, totalBytes);
        updateMax((AtomicLong) metricTotals.bytesMax, totalBytes);
    }

    // Buffers lines in memory, dropping the oldest once 200 are held; returns the number dropped.
    public final long appendToBuffer(ArrayList arrayList) {
        ArrayDeque<String> arrayDeque = (ArrayDeque<String>) this.secondary;
        Iterator it = arrayList.iterator();
        long dropped = 0;
        while (it.hasNext()) {
            String line = (String) it.next();
            // Each line evicts before it is added, so the deque never exceeds 200. For example,
            // 199 held plus 3 new lines drops 2 and leaves 200.
            if (arrayDeque.size() >= 200) {
                arrayDeque.removeFirst();
                dropped++;
            }
            arrayDeque.addLast(line);
        }
        return dropped;
    }

    /**
     * Displays the dialog, then sets its window width to the screen width minus 32 units, capped
     * at 460 units, with a wrapping height. For example, if toPixels(32) is 88 and toPixels(460)
     * is 1265 on a 1080-pixel screen, the width is 992.
     */
    public final void show() {
        FilterPanel2 filterPanel2 = (FilterPanel2) this.quaternary;
        Dialog dialog = (Dialog) this.primary;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int dialogWidth = Math.min(filterPanel2.context.getResources().getDisplayMetrics().widthPixels - filterPanel2.toPixels(32), filterPanel2.toPixels(460));
            window.setLayout(dialogWidth, -2);
        }
    }

    /**
     * Handles a batch of LogEvents in order. An event carrying a different Context, or arriving
     * while no writer is open, first flushes the batch gathered so far and rebinds the files.
     * Unless suppressLogcat is set, the message then goes to logcat, the optional hook and
     * AppLogStore. Every event is formatted into a file line that joins the batch or the deque.
     * The Stats totals sum all these steps.
     */
    public final Stats processRecords(ArrayList arrayList) {
        long failures;
        long dropped;
        long handled;
        long persistedBytes;
        ArrayDeque<String> arrayDeque = (ArrayDeque<String>) this.secondary;
        LogFileManager logFileManager = (LogFileManager) this.primary;
        // Lines gathered for the currently open files; this batch is flushed before any rebind.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        failures = 0;
        dropped = 0;
        handled = 0;
        persistedBytes = 0;
        while (it.hasNext()) {
            LogEvent logEvent = (LogEvent) it.next();
            Object obj = logEvent.contextHolder;
            String str = logEvent.level;
            Context context = obj instanceof Context ? (Context) obj : null;
            if (context != null) {
                boolean sameContext = context == (Context) this.tertiary;
                if (!sameContext) {
                    try {
                        Context applicationContext = context.getApplicationContext();
                        // An event also matches when its application context is the bound one,
                        // because persistLogFile stores the application context.
                        sameContext = applicationContext != null && applicationContext == (Context) this.tertiary;
                    } catch (RuntimeException unused) {
                        sameContext = false;
                    }
                }
                // A new context or no open log file: flush pending lines and reopen the log files.
                if (!sameContext || !logFileManager.hasWriters()) {
                    Stats stats = appendLogs(arrayList2);
                    persistedBytes += stats.bytes;
                    failures += stats.failures;
                    dropped += stats.dropped;
                    arrayList2.clear();
                    Stats stats2 = persistLogFile(context);
                    failures += stats2.failures;
                    persistedBytes += stats2.bytes;
                    dropped += stats2.dropped;
                }
            }
            boolean delivered = false;
            if (!logEvent.suppressLogcat) {
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                sb.append(logEvent.tag);
                sb.append("] ");
                sb.append(logEvent.source);
                sb.append(": ");
                sb.append(logEvent.message());
                if (!logEvent.details.isEmpty()) {
                    sb.append("\n");
                    sb.append(logEvent.details);
                }
                String logcatMessage = sb.toString();
                try {
                    if ("ERROR".equals(str)) {
                        Log.e("GramSieve", logcatMessage);
                    } else if ("WARN".equals(str)) {
                        Log.w("GramSieve", logcatMessage);
                    } else {
                        Log.i("GramSieve", logcatMessage);
                    }
                    delivered = true;
                } catch (RuntimeException unused) {
                    failures++;
                }
                Object obj2 = logEvent.hook;
                if (obj2 != null) {
                    try {
                        // The values 6, 5 and 4 match android.util.Log.ERROR, WARN and INFO.
                        int priority = "ERROR".equals(str) ? 6 : "WARN".equals(str) ? 5 : 4;
                        // A true result counts as delivery. Any Throwable here, not just a
                        // RuntimeException, is counted as one failure.
                        if (XposedLogger.log2(obj2, priority, "GramSieve", logcatMessage)) {
                            delivered = true;
                        }
                    } catch (Throwable unused2) {
                        failures++;
                    }
                }
                // This code sits inside the suppressLogcat check, so suppressLogcat also skips the
                // hook and AppLogStore.
                if (context != null && !logEvent.suppressFile) {
                    try {
                        LogRecord record = new LogRecord();
                        record.timestampEpochMs = logEvent.timestampMillis;
                        record.level = str;
                        record.category = logEvent.tag;
                        record.tag = logEvent.source;
                        record.message = logEvent.message();
                        record.throwable = logEvent.details;
                        AppLogStore.write(context, record);
                        delivered = true;
                    } catch (RuntimeException unused3) {
                        failures++;
                    }
                }
            }
            // Every event, suppressed or not, gets a formatted line for the files or the deque.
            String line = Logger.format(logEvent);
            if (logFileManager.hasWriters()) {
                arrayList2.add(line);
            } else {
                if (arrayDeque.size() >= 200) {
                    arrayDeque.removeFirst();
                    dropped++;
                }
                arrayDeque.addLast(line);
            }
            // An event counts as handled if any sink accepted it or a writer is open for its line.
            // An event only buffered in the deque with no accepting sink is not counted.
            if (delivered || logFileManager.hasWriters()) {
                handled++;
            }
        }
        // Final flush of the batch; an empty batch adds zeros.
        Stats stats3 = appendLogs(arrayList2);
        long totalBytes = persistedBytes + stats3.bytes;
        long totalFailures = failures + stats3.failures;
        long totalDropped = dropped + stats3.dropped;
        return new Stats(handled, totalBytes, totalFailures, totalDropped);
    }
}

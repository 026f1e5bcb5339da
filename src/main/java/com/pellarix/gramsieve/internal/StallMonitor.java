/*
 * Watches the app's main thread for stalls and logs performance counters, but only while at least
 * one activity is resumed and the screen is interactive. The activity callbacks keep a weak set of
 * resumed activities. A resume can start a single-thread scheduled executor that runs a
 * SamplerTask every 250 ms, and stopping the last activity tears it down again. In each pass,
 * sample arms tickState with a new sequence number through scheduleCheck, which posts a
 * StallCheckTask to the main Handler; if that same tick is still armed 250 ms later, reportStall
 * logs the main thread's stack. Every 10 seconds logReport drains the shared counters with
 * getAndSet(0), so each report covers only its own interval, while snapshot reads the same
 * counters without resetting them.
 */
package com.pellarix.gramsieve.internal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Two monitors guard the shared state: lock covers activities, sampler, samplerTask, intervalMs
 * and pendingCheck, and tickState's own monitor covers the armed tick. When both are needed, lock
 * is taken first, as stopSampling does. The CPU and timing baselines are written only by logStart
 * and logReport.
 */
public final class StallMonitor {
    /**
     * Passed as the tag argument of every GramLog.info call made through log.
     */
    private static final String PERF_TAG = NativeBridge.text(-176201492647498512L, 423121720978505279L);
    /**
     * Normal sampling period; while the screen is off, sample backs off to four times this, 1000
     * ms.
     */
    private static final long SAMPLE_MS = 250L;
    /**
     * 250 * 1000 * 1000 = 250,000,000 ns, which is 250 ms and equal to one sample period. Both the
     * measured tick delay and the age of the armed check must reach it before a stall is reported.
     */
    private static final long STALL_NS = 250L * 1000L * 1000L;
    private static final String EMPTY = NativeBridge.text(3866787482018561471L, -3797209351359237192L);
    /**
     * 10,000,000,000 ns, which is 10 s; sample calls logReport once this much time has passed
     * since lastSampleNanos.
     */
    private static final long REPORT_INTERVAL_NS = 10L * 1000L * 1000L * 1000L;

    public final MetricsStore metrics;
    public final ClickBinder sessionInfo;
    public final SessionCaches memoryCache;
    public volatile Handler mainHandler;
    public volatile Thread mainThread;
    public volatile Context appContext;
    public volatile PowerManager powerManager;
    public final FailureHelper logger;
    /**
     * Kept up to date by attachContext; a change of package clears packageInfoLoaded so that
     * loadVersionInfo looks up the version again.
     */
    public volatile String packageName = EMPTY;
    public volatile String versionName = EMPTY;
    public volatile String versionCode = EMPTY;
    public volatile boolean packageInfoLoaded;
    /**
     * Shared between the sampler thread and the main-thread check task; reads and writes of armed,
     * lastTick and armedAt are done while holding this object's monitor.
     */
    public final TickState tickState = new TickState();
    public final Object lock = new Object();
    /**
     * Backed by a WeakHashMap, so the set does not keep an Activity reachable on its own; a
     * duplicate add of the same instance leaves it unchanged.
     */
    public final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    /**
     * Mirrors activities.size() after each add or remove, so the sampler thread can test for zero
     * without taking lock.
     */
    public final AtomicInteger resumedCount = new AtomicInteger();
    public RuntimeMetrics extraProvider;
    public NetworkTrafficMonitor extraSource;
    public ScheduledExecutorService sampler;
    public ScheduledFuture samplerTask;
    /**
     * Period of the current samplerTask in ms, or 0 once sampling has stopped; scheduleSampling
     * compares against it to skip rescheduling.
     */
    public long intervalMs;
    /**
     * The StallCheckTask last posted to mainHandler, kept so that stopping or screen-off can
     * remove it before it runs.
     */
    public StallCheckTask pendingCheck;
    public long lastTickNanos;
    public long lastCpuTime;
    public long lastSampleNanos;
    /**
     * Set by logStart and logReport; until it is set, logReport reports the CPU delta and
     * percentage as -1.
     */
    public boolean cpuSampled;
    public boolean started;
    public volatile String currentActivity = EMPTY;

    public StallMonitor(MetricsStore metrics, ClickBinder sessionInfo) {
        this.logger = new FailureHelper(7);
        this.memoryCache = new SessionCaches(new FailureHelper(8));
        // Long.MIN_VALUE serves as the "never happened" value that scheduleCheck and sample test
        // for, so neither the first check nor the first report is throttled.
        tickState.lastCheckAt = Long.MIN_VALUE;
        tickState.lastReportAt = Long.MIN_VALUE;
        this.metrics = metrics;
        this.sessionInfo = sessionInfo;
        // Both stay null until attachContext or the first onActivityResumed fills them; until then
        // startSamplerIfNeeded will not start.
        this.mainHandler = null;
        this.mainThread = null;
    }

    public final void attachContext(Context context) {
        // Once tickState reports stopped (after reset), context updates are ignored for good.
        if (context == null || tickState.isStopped()) {
            return;
        }
        try {
            Context app = context.getApplicationContext();
            // Prefers the application context so the monitor does not hold on to the caller's
            // context; it falls back to the given one when that returns null.
            appContext = app == null ? context : app;
            String pkg = context.getPackageName();
            if (pkg == null) {
                pkg = EMPTY;
            }
            // A different package invalidates the cached version strings, so the next sample
            // reloads them.
            if (!pkg.equals(packageName)) {
                packageInfoLoaded = false;
            }
            packageName = pkg;
            Looper looper = Looper.getMainLooper();
            if (looper != null) {
                // Handler and thread are created only once; later calls keep the first values.
                if (mainHandler == null) {
                    mainHandler = new Handler(looper);
                }
                if (mainThread == null) {
                    mainThread = looper.getThread();
                    MetricsStore store = metrics;
                    Thread looperThread = mainThread;
                    // MetricsStore and Tracing.stats each take the main thread only if they have
                    // none yet, so the first value recorded anywhere wins.
                    if (store.mainThread == null && looperThread != null) {
                        store.mainThread = looperThread;
                    }
                }
                Thread thread = mainThread;
                TraceStats stats = Tracing.stats;
                if (stats.mainThread == null) {
                    stats.mainThread = thread;
                }
            }
        } catch (Throwable ignored) {
            // 上下文初始化失败不能影响运行中的监控。
        }
    }

    /**
     * Builds an insertion-ordered, nested map of trace, cache, log, runtime and network
     * statistics. Every counter is read with get, so unlike logReport nothing is reset and calling
     * this does not shift the periodic log deltas.
     */
    public final LinkedHashMap snapshot() {
        LinkedHashMap map = new LinkedHashMap<>();
        String traceKey = NativeBridge.text(6537932422522945202L, -6235208897820972430L);
        TraceStats stats = Tracing.stats;
        Map<String, Object> traceMap = new LinkedHashMap<>();
        traceMap.put(NativeBridge.text(-6600161592279950375L, 9044644291383376111L), stats.state);
        traceMap.put(NativeBridge.text(-2420042697475619729L, 3989857795389973046L), stats.range.start);
        traceMap.put(NativeBridge.text(-342231881950599079L, -6762904235823152110L), stats.range.end);
        traceMap.put(NativeBridge.text(3897292710352263510L, -3631733361278985761L), stats.activeCount.get());
        traceMap.put(NativeBridge.text(-2323962401840650476L, 5607774940025269059L), stats.summary());
        traceMap.put(NativeBridge.text(-3607218842254337537L, -4189715277663718227L), stats.flushCount.get());
        traceMap.put(NativeBridge.text(8513885828565661634L, -7716783479927995050L), stats.lastEvent);
        map.put(traceKey, traceMap);
        String cacheKey = NativeBridge.text(1905058181778972296L, -7621216561218186929L);
        SessionCaches caches = this.memoryCache;
        StatsRegistry registry = caches.stats;
        Map<String, Object> counterMap = new LinkedHashMap<>();
        String countKey = NativeBridge.text(4659361681845522352L, 5315662809027275808L);
        LevelStats counters = (LevelStats) registry.counters;
        counterMap.put(countKey, ((AtomicLong) counters.count).get());
        counterMap.put(NativeBridge.text(-7608676494301746619L, 4691549665013078313L), ((AtomicLong) counters.totalNanos).get());
        counterMap.put(NativeBridge.text(-1284527646382565130L, -7764978529573929558L), ((AtomicLong) counters.maxNanos).get());
        counterMap.put(NativeBridge.text(-402289795804425594L, -7811011491279224906L), ((AtomicLong) counters.errors).get());
        counterMap.put(NativeBridge.text(7327313184194737268L, 6776883395925128258L), ((AtomicLong) counters.warnings).get());
        counterMap.put(NativeBridge.text(-2390415438581436503L, 1389233348082492732L), ((AtomicLong) counters.skipped).get());
        counterMap.put(NativeBridge.text(-2737863834148192718L, 8510769855312266756L), ((AtomicLong) counters.dropped).get());
        // The counter values are copied into a new map so the cache-size and event entries can be
        // added after them; the result is then wrapped read-only.
        Map<String, Object> counterView = Collections.unmodifiableMap(counterMap);
        Map<String, Object> cacheMap = new LinkedHashMap<>(counterView);
        // The entry count is read under the caches' own lock, the same one SessionCaches uses for
        // entries.
        synchronized (caches.lock) {
            cacheMap.put(NativeBridge.text(1937074600908824545L, 3479871743159646580L), (long) caches.entries.size());
        }
        cacheMap.put(NativeBridge.text(2840473375487929507L, -6851016020690718272L), caches.eventCount.get());
        map.put(cacheKey, Collections.unmodifiableMap(cacheMap));
        map.put(NativeBridge.text(-6173061581077589486L, -4315293198672276981L), GramLog.counters());
        RuntimeMetrics provider = this.extraProvider;
        if (provider != null) {
            map.put(NativeBridge.text(962681768636959312L, 4777790881874878152L), provider.snapshot());
        }
        NetworkTrafficMonitor source = this.extraSource;
        if (source != null) {
            String networkKey = NativeBridge.text(-8589549316691789671L, -8779102244742915488L);
            Map networkMap;
            // All network fields are read while holding source's monitor, so hosts, counts, state
            // and connections are taken together; counts is copied so the result does not alias
            // the live map.
            synchronized (source) {
                networkMap = source.hosts.snapshot();
                String countsKey = NativeBridge.text(-2787846838401575703L, 4159228106217378152L);
                LinkedHashMap counts = source.counts;
                networkMap.put(countsKey, new LinkedHashMap<>(counts));
                networkMap.put(NativeBridge.text(-8589549316691789671L, -8779102244742915488L), source.state);
                networkMap.put(NativeBridge.text(493118660777219480L, 5698570808696043603L), source.connections.snapshot());
            }
            map.put(networkKey, networkMap);
            // Both branches return the same map; the network section is simply absent when there
            // is no extraSource.
            return map;
        }
        return map;
    }

    public final void onActivityResumed(Activity activity) {
        if (activity == null || tickState.isStopped()) {
            return;
        }
        try {
            // Stopped is checked again under lock because reset may have run after the unlocked
            // check above.
            synchronized (lock) {
                if (tickState.isStopped()) {
                    return;
                }
                // Falls back to the calling thread when attachContext never set one; Android
                // delivers activity lifecycle callbacks on the main thread.
                if (mainThread == null) {
                    mainThread = Thread.currentThread();
                    MetricsStore store = metrics;
                    Thread current = mainThread;
                    if (store.mainThread == null && current != null) {
                        store.mainThread = current;
                    }
                }
                // add returns false for an activity that is already present, so a repeated resume
                // of the same instance does not change the count.
                if (activities.add(activity)) {
                    resumedCount.set(activities.size());
                }
                currentActivity = activity.getClass().getName();
                // The PowerManager is cached here; startSamplerIfNeeded and sample read it to
                // decide whether the screen is interactive.
                Object service = activity.getSystemService(NativeBridge.text(8660494584276354319L,
                        -6645313600515746059L));
                if (service instanceof PowerManager) {
                    powerManager = (PowerManager) service;
                }
            }
            // Runs after the lock is released; it takes lock itself, and it depends on
            // powerManager set above, because without one interactive stays false and no sampler
            // starts.
            startSamplerIfNeeded();
            Thread thread = mainThread;
            TraceStats stats = Tracing.stats;
            if (stats.mainThread == null) {
                stats.mainThread = thread;
            }
            memoryCache.onActivityResumed(activity);
        } catch (Throwable ignored) {
            // Activity 生命周期里的监控不能反过来破坏页面。
        }
    }

    public final void onActivityStopped(Activity activity) {
        if (activity == null || tickState.isStopped()) {
            return;
        }
        try {
            // The cache is notified before the bookkeeping, even if the activity was never
            // recorded as resumed.
            memoryCache.onActivityStopped(activity);
            int currentResumed;
            boolean pause;
            synchronized (lock) {
                activities.remove(activity);
                currentResumed = activities.size();
                resumedCount.set(currentResumed);
                // Removing an unknown activity is harmless: size is unchanged and only reaching
                // zero pauses sampling.
                pause = currentResumed == 0;
                if (pause) {
                    currentActivity = EMPTY;
                } else if (currentActivity.equals(activity.getClass().getName())) {
                    Activity next = activities.iterator().next();
                    currentActivity = next == null ? EMPTY : next.getClass().getName();
                }
            }
            if (pause) {
                // A pause stops without freezing: tickState.stopped stays unset, so a later resume
                // can start a fresh sampler.
                stopSampling(false);
            }
        } catch (Throwable ignored) {
        }
    }

    public final void startSamplerIfNeeded() {
        if (tickState.isStopped()) {
            return;
        }
        // Cheap checks done outside the lock; they are repeated under lock below before anything
        // is created.
        if (mainHandler == null || mainThread == null || resumedCount.get() == 0) {
            return;
        }
        PowerManager pm = powerManager;
        boolean interactive = false;
        // No PowerManager, or an exception from isInteractive, counts as screen off, and the
        // sampler is then not started by this call.
        if (pm != null) {
            try {
                interactive = pm.isInteractive();
            } catch (RuntimeException ignored) {
                // 读取失败时按息屏处理。
            }
        }
        if (!interactive) {
            return;
        }
        synchronized (lock) {
            if (tickState.isStopped() || resumedCount.get() == 0) {
                return;
            }
            ScheduledExecutorService current = sampler;
            // An executor that is already running makes repeated resumes a no-op, so at most one
            // sampler exists at a time.
            if (current != null && !current.isShutdown()) {
                return;
            }
            ScheduledExecutorService created = null;
            try {
                created = Executors.newSingleThreadScheduledExecutor(new NamedDaemonThreadFactory(3));
                sampler = created;
                intervalMs = SAMPLE_MS;
                // Initial delay 0 means the first sample runs at once, and then every 250 ms.
                samplerTask = created.scheduleAtFixedRate(new SamplerTask(this, 0), 0L, SAMPLE_MS, TimeUnit.MILLISECONDS);
            } catch (Throwable ignored) {
                // On failure the fields are cleared and any executor already created is shut down,
                // so a later call sees sampler == null and can try again.
                ScheduledExecutorService toStop = sampler;
                sampler = null;
                samplerTask = null;
                if (toStop != null) {
                    toStop.shutdownNow();
                }
            }
        }
    }

    /**
     * Changes the period of the running sampler. Because sample calls this on every pass, the
     * equal-interval check keeps the normal case from rescheduling anything.
     */
    public final void scheduleSampling(long nextIntervalMs) {
        synchronized (lock) {
            ScheduledExecutorService current = sampler;
            if (current == null || current.isShutdown() || intervalMs == nextIntervalMs) {
                return;
            }
            // cancel(false) does not interrupt the pass in progress; this matters because sample
            // calls this method from inside the scheduled task.
            if (samplerTask != null) {
                samplerTask.cancel(false);
            }
            intervalMs = nextIntervalMs;
            try {
                // The new period's first run comes one full interval later. For example, waking
                // from 1000 ms back to 250 ms gives the next pass after 250 ms.
                samplerTask = current.scheduleAtFixedRate(new SamplerTask(this, 0),
                        nextIntervalMs, nextIntervalMs, TimeUnit.MILLISECONDS);
            } catch (RuntimeException ignored) {
                samplerTask = null;
            }
        }
    }

    /**
     * Shuts the monitor down for good. The network source is flagged stopped and its request, host
     * and connection buffers are emptied, each under its own monitor. Then the caches are cleared,
     * sampling is frozen, and the activity set is emptied. stopSampling(true) sets
     * tickState.stopped, so later resumes and startSamplerIfNeeded return early.
     */
    public final void reset() {
        NetworkTrafficMonitor source = extraSource;
        if (source != null) {
            source.stopped = true;
            RequestTracker requests = source.requests;
            synchronized (requests) {
                requests.pending.clear();
                requests.active.clear();
                requests.current = null;
            }
            HostStats hosts = source.hosts;
            synchronized (hosts) {
                hosts.stopped = true;
                hosts.entries.clear();
            }
            ConnectionStats connections = source.connections;
            synchronized (connections) {
                connections.stopped = true;
                connections.entries.clear();
            }
        }
        memoryCache.clear();
        stopSampling(true);
        synchronized (lock) {
            activities.clear();
            resumedCount.set(0);
        }
    }

    /**
     * freeze = true also marks tickState stopped, which the entry points check; freeze = false
     * only pauses, so the sampler can be started again later.
     */
    public final void stopSampling(boolean freeze) {
        ScheduledExecutorService current;
        synchronized (lock) {
            if (freeze) {
                TickState state = tickState;
                synchronized (state) {
                    state.stopped = true;
                    state.armed = false;
                    state.armedAt = 0L;
                    state.lastTick = 0L;
                }
            }
            // The executor is detached under lock but shut down after the lock is released, so the
            // lock is not held while its worker is interrupted.
            current = sampler;
            sampler = null;
            ScheduledFuture task = samplerTask;
            samplerTask = null;
            intervalMs = 0L;
            if (task != null) {
                task.cancel(false);
            }
            // Removes a posted check that has not run yet, so a main-thread task from the old
            // session cannot act on the cleared state.
            if (pendingCheck != null && mainHandler != null) {
                try {
                    mainHandler.removeCallbacks(pendingCheck);
                } catch (Throwable ignored) {
                }
            }
            pendingCheck = null;
            tickState.clear();
        }
        if (current != null) {
            try {
                current.shutdownNow();
            } catch (Throwable ignored) {
                // 关闭采样线程是停止路径的终点，吞掉异常才能保持 stop 方法不抛出。
            }
        }
    }

    /**
     * One sampling pass, run with all of its work inside a catch-all. It stops sampling when
     * nothing is resumed and backs off while the screen is off. Otherwise it restores the 250 ms
     * period, may report a stall for the tick armed earlier, arms a new tick, and every 10 s
     * writes the periodic report.
     */
    public static void sample(StallMonitor monitor) {
        try {
            if (monitor.tickState.isStopped()) { return; }
            // No resumed activity means pause without freezing; onActivityResumed can restart
            // sampling.
            if (monitor.resumedCount.get() == 0) {
                monitor.stopSampling(false);
                return;
            }
            boolean interactive = false;
            PowerManager pm = monitor.powerManager;
            if (pm != null) {
                try {
                    interactive = pm.isInteractive();
                } catch (RuntimeException ignored) {
                    // 息屏判断也参与运行循环，不能因为厂商电源状态异常而永久停掉采样。
                }
            }
            // While the screen is off, the pending check is dropped and the tick state cleared, so
            // time spent asleep is never counted as a main-thread stall.
            if (!interactive) {
                synchronized (monitor.lock) {
                    if (monitor.pendingCheck != null) {
                        if (monitor.mainHandler != null) {
                            try {
                                monitor.mainHandler.removeCallbacks(monitor.pendingCheck);
                            } catch (Throwable ignored) {
                                // 清理息屏阶段的待执行检查不能影响后续唤醒恢复。
                            }
                        }
                        monitor.pendingCheck = null;
                    }
                    monitor.tickState.clear();
                }
                // 250 ms * 4 = 1000 ms between passes while the screen is off.
                monitor.scheduleSampling(SAMPLE_MS * 4L);
                return;
            }
            // Returns to 250 ms after wake-up; this does nothing when the period is already 250
            // ms.
            monitor.scheduleSampling(SAMPLE_MS);
            long nowNanos = System.nanoTime();
            // loadVersionInfo does real work only the first time or after a package change, and
            // logStart only once, so deviceInfo has version data from the first pass.
            monitor.loadVersionInfo();
            monitor.logStart(nowNanos);
            long observedTick;
            synchronized (monitor.tickState) {
                // observedTick is 0 when no check is armed; 0 is never issued as a sequence
                // number, so the checks below treat it as nothing to report.
                observedTick = monitor.tickState.armed
                        ? monitor.tickState.lastTick
                        : 0L;
            }
            long delayNs = monitor.tickState.elapsedSince(nowNanos, observedTick);
            // A report needs three things at once: the same tick still armed, so the main thread
            // has not yet run the check task, a delay of at least 250 ms, and an armedAt at least
            // 250 ms old. For example, with a check armed at t=0 and a sample at t=250 ms, the age
            // is 250 ms and the tick is eligible. After a report at t=1 s, the next one can come
            // no earlier than t=6 s.
            if (delayNs >= STALL_NS) {
                TickState state = monitor.tickState;
                boolean report = false;
                synchronized (state) {
                    // 同一个未完成的检查最多每 5 秒上报一次。
                    if (!state.stopped && state.armed && observedTick != 0L && observedTick == state.lastTick
                            && nowNanos - state.armedAt >= STALL_NS) {
                        long lastReport = state.lastReportAt;
                        if (lastReport == Long.MIN_VALUE || nowNanos - lastReport >= 5000000000L) {
                            state.lastReportAt = nowNanos;
                            report = true;
                        }
                    }
                }
                if (report) {
                    // Called outside tickState's monitor because it captures a stack trace and
                    // writes a log line.
                    monitor.reportStall(observedTick);
                }
            }
            // Arms a new check only when none is armed and at least a second has passed since the
            // last one.
            monitor.scheduleCheck(nowNanos);
            // With lastSampleNanos seeded by logStart, the first report comes on the first pass at
            // least 10 s after sampling began.
            if (nowNanos - monitor.lastSampleNanos >= REPORT_INTERVAL_NS) {
                monitor.logReport(nowNanos);
            }
        } catch (Throwable ignored) {
            // 采样线程必须抛不出异常。
        }
    }

    /**
     * Arms tickState with a fresh sequence number and posts a StallCheckTask carrying this monitor
     * to the main thread.
     */
    public final void scheduleCheck(long nowNanos) {
        TickState state = tickState;
        synchronized (state) {
            if (state.stopped || state.armed) {
                return;
            }
            long lastCheck = state.lastCheckAt;
            // Throttles new checks to one per second. For example, with the last check at t=0, a
            // pass at t=0.75 s returns here and one at t=1.0 s arms a new check.
            if (lastCheck != Long.MIN_VALUE && nowNanos - lastCheck < 1000000000L) {
                return;
            }
            state.armed = true;
            state.armedAt = nowNanos;
            // Pre-increment makes the first tick 1, keeping 0 free to mean "nothing armed".
            state.lastTick = ++state.sequence;
            state.lastCheckAt = nowNanos;
        }
        Handler handler = mainHandler;
        synchronized (lock) {
            // Conditions are checked again under lock. If the check cannot be posted, the armed
            // state is cleared so that sample does not read a tick the main thread will never see
            // as a stall.
            if (tickState.isStopped() || resumedCount.get() == 0
                    || sampler == null || handler == null) {
                tickState.clear();
                return;
            }
            pendingCheck = new StallCheckTask(7, this);
            boolean posted = false;
            try {
                // Handler.post returns false when the target looper is exiting, and that case is
                // handled the same way as an exception.
                posted = handler.post(pendingCheck);
            } catch (Throwable ignored) {
                // 实际检测只能依赖主线程的 tick，投递异常必须让本轮回退为主动检测失败。
            }
            if (!posted) {
                tickState.clear();
                pendingCheck = null;
            }
        }
    }

    /**
     * Logs one stall for observedTick, after confirming under tickState that the same tick is
     * still armed; the main thread may have run the check since sample looked.
     */
    public final void reportStall(long observedTick) {
        try {
            boolean matchedCheck;
            synchronized (tickState) {
                matchedCheck = tickState.armed
                        && observedTick != 0L
                        && observedTick == tickState.lastTick;
            }
            if (!matchedCheck) {
                return;
            }
            Thread thread = mainThread;
            // The stack is captured before the final delay check so it is as close as possible to
            // the moment the stall was seen; with no main thread an empty stack is used.
            StackTraceElement[] stack = thread == null ? new StackTraceElement[0] : thread.getStackTrace();
            long nowNanos = System.nanoTime();
            long elapsedNs = tickState.elapsedSince(nowNanos, observedTick);
            // -1 from elapsedSince, or a delay under 250 ms, drops the report.
            if (elapsedNs == -1L || elapsedNs < STALL_NS) {
                return;
            }
            String trace = PerfMonitor.formatStackTrace(stack);
            // One line holds the delay in ms, the trace header, the current activity, the resumed
            // count, the click count (0 without sessionInfo), the device info and the formatted
            // stack.
            log(NativeBridge.text(-510680381432002696L, -1054807408274810448L) + nanosToMillis(elapsedNs) + NativeBridge.text(8594001009369170275L, 1167867269220238512L)
                    + Tracing.stats.header() + NativeBridge.text(4518204922995343524L, 4311960582511755509L) + currentActivity
                    + NativeBridge.text(5255580370156785604L, 2715416234171248516L) + resumedCount.get() + NativeBridge.text(-390886308964941090L, 9093723469863592264L) + (sessionInfo == null ? 0 : sessionInfo.clickCount.get())
                    + NativeBridge.text(7599427540983407896L, 4410656059076490148L) + deviceInfo() + NativeBridge.text(-8198610065541838993L, 6561922798263706354L) + trace);
        } catch (Throwable ignored) {
            // 上报失败可以丢弃，不能让日志影响监控线程继续工作。
        }
    }

    /**
     * Writes the periodic report. Every counter group is drained with getAndSet(0), so each line
     * holds the amount since the previous report. Each value is reset on its own, not as a group,
     * so an increment that lands between two reads appears in the next report.
     */
    public final void logReport(long nowNanos) {
        // Falls back to 10,000 ms when there is no baseline yet, and is otherwise at least 1. For
        // example, 10,250,000,000 ns since the last report gives 10250.
        long elapsedMs = lastSampleNanos == 0L ? 10_000L
                : Math.max(1L, (nowNanos - lastSampleNanos) / 1_000_000L);
        MetricsStore store = metrics;
        EnumMap<HookMetric, MetricsSnapshot> hookSnapshot = new EnumMap<>(HookMetric.class);
        for (HookMetric metric : HookMetric.values()) {
            MetricCounters counters = store.counters[metric.ordinal()];
            int length = counters.buckets.length;
            long[] buckets = new long[length];
            for (int i = 0; i < length; i++) {
                // Buckets are reset one by one into a fresh array, which MetricsSnapshot keeps as
                // the histogram.
                buckets[i] = counters.buckets[i].getAndSet(0L);
            }
            hookSnapshot.put(metric, new MetricsSnapshot(counters.count.getAndSet(0L), counters.sumNanos.getAndSet(0L),
                    counters.maxNanos.getAndSet(0L), counters.errors.getAndSet(0L), counters.timeouts.getAndSet(0L),
                    counters.bytes.getAndSet(0L), counters.hits.getAndSet(0L), counters.misses.getAndSet(0L),
                    counters.drops.getAndSet(0L), counters.waitNanos.getAndSet(0L), counters.blockNanos.getAndSet(0L),
                    counters.retries.getAndSet(0L), buckets));
        }
        // pending is read with get because it is a current level, not a count; the other store
        // values are drained.
        int pending = store.pending.get();
        int pendingSize = store.pendingSize.getAndSet(0);
        long pendingDrops = store.dropCount.getAndSet(0L);
        long pendingSkips = store.skipCount.getAndSet(0L);
        long metricRetryCount = store.retryCount.getAndSet(0L);
        long metricTimeoutCount = store.timeoutCount.getAndSet(0L);

        Runtime runtime = Runtime.getRuntime();
        // Heap in use is total minus free; below, each figure is divided by 1,048,576 to give MiB,
        // so 52,428,800 bytes prints as 50.
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        long totalMemory = runtime.totalMemory();
        long maxMemory = runtime.maxMemory();

        // Stays -1 if the process CPU time cannot be read.
        long currentCpu = -1L;
        try {
            currentCpu = android.os.Process.getElapsedCpuTime();
        } catch (Throwable ignored) {
            // 不同 Android 版本的 CPU API 可用性不同。
        }

        long cpuTimeDelta;
        // A delta is only computed when both readings are valid; a negative difference is clamped
        // to 0, and otherwise -1 marks it as unknown.
        if (cpuSampled && currentCpu >= 0L && lastCpuTime >= 0L) {
            cpuTimeDelta = Math.max(0L, currentCpu - lastCpuTime);
        } else {
            cpuTimeDelta = -1L;
        }
        long wallElapsedMs = cpuSampled
                ? Math.max(1L, (nowNanos - lastTickNanos) / 1_000_000L)
                : 0L;
        // Process CPU ms as a percentage of wall ms. For example, a 2500 ms delta over 10000 ms
        // wall time gives 25; either input being unknown gives -1.
        long cpuPercent = (wallElapsedMs != 0L && cpuTimeDelta >= 0L)
                ? cpuTimeDelta * 100L / wallElapsedMs : -1L;
        // The baselines move even when currentCpu is -1, and the lastCpuTime >= 0 check then makes
        // the next delta -1 as well instead of a false value.
        lastCpuTime = currentCpu;
        lastTickNanos = nowNanos;
        lastSampleNanos = nowNanos;
        cpuSampled = true;

        StringBuilder session = new StringBuilder(1800);
        session.append(NativeBridge.text(7635662116080772846L, -4518010160467963636L)).append(elapsedMs)
                .append(NativeBridge.text(-4397680707496098836L, -5794403495019317372L))
                .append(NativeBridge.text(7599427540983407896L, 4410656059076490148L)).append(deviceInfo())
                .append(NativeBridge.text(4518204922995343524L, 4311960582511755509L)).append(currentActivity)
                .append(NativeBridge.text(5255580370156785604L, 2715416234171248516L)).append(resumedCount.get())
                .append(NativeBridge.text(-390886308964941090L, 9093723469863592264L)).append(sessionInfo == null ? 0 : sessionInfo.clickCount.get())
                .append(NativeBridge.text(-389702691740462082L, 7298436149026323502L)).append(pending)
                .append(NativeBridge.text(8566827302239920726L, 6600733144575461777L)).append(pendingSize)
                .append(NativeBridge.text(6789405149673882373L, -3130432103835938709L)).append(Math.max(0L, usedMemory) / 1048576L)
                .append(NativeBridge.text(5778511266506420723L, -8830700749183129244L)).append(Math.max(0L, totalMemory) / 1048576L)
                .append(NativeBridge.text(1602519035604892436L, 5731673262371663832L)).append(Math.max(0L, maxMemory) / 1048576L)
                .append(NativeBridge.text(8303637758517449066L, -4647438862689814614L)).append(cpuTimeDelta)
                .append(NativeBridge.text(8157638391973813663L, -1723142041210264441L)).append(wallElapsedMs)
                .append(NativeBridge.text(7691522903254289212L, -6144182658229541295L)).append(cpuPercent)
                .append(NativeBridge.text(-7084376512656348961L, -1712861470824239170L)).append(pendingDrops)
                .append(NativeBridge.text(-1920763173980763834L, -8100223595488949171L)).append(pendingSkips)
                .append(NativeBridge.text(-834732097345344150L, -8075367645988849235L)).append(hookSnapshot.get(HookMetric.BIND).count)
                .append(NativeBridge.text(-5837957296452355649L, -6197247479648837608L)).append(nanosToMillis(hookSnapshot.get(HookMetric.BIND).sumNanos))
                .append(NativeBridge.text(-7620989421995979069L, 4562720185702713405L)).append(metricRetryCount)
                .append(NativeBridge.text(-6891144603260548581L, -5830018088400528020L)).append(metricTimeoutCount)
                .append(NativeBridge.text(-3151650004948264227L, -9107868763967850790L)).append(hookSnapshot.get(HookMetric.MENU_INJECT).count)
                .append(NativeBridge.text(-7768077109524883353L, -5841820773162350213L)).append(nanosToMillis(hookSnapshot.get(HookMetric.MENU_INJECT).sumNanos));
        log(session.toString());

        for (HookMetric metric : HookMetric.values()) {
            MetricsSnapshot snapshot = hookSnapshot.get(metric);
            // Metrics with no calls in this interval get no per-metric line, though their counters
            // were still reset above.
            if (snapshot != null && snapshot.count != 0L) {
                StringBuilder metricLog = new StringBuilder(320);
                metricLog.append(NativeBridge.text(-7464926252224996916L, 8554717634610510862L)).append(elapsedMs).append(' ').append(metric.name().toLowerCase(Locale.ROOT))
                        .append(NativeBridge.text(3095503740032702316L, 4730132012850209714L)).append(snapshot.count)
                        .append(NativeBridge.text(-3957533772863472851L, -2978572617954154655L)).append(nanosToMillis(snapshot.sumNanos))
                        .append(NativeBridge.text(-4039762925048516429L, -3180620187446297704L)).append(nanosToMillis(snapshot.maxNanos))
                        .append(NativeBridge.text(6192994119343069622L, 8628403824609908039L)).append(snapshot.errors)
                        .append(NativeBridge.text(4089556911978898962L, 1304259073109332847L)).append(snapshot.timeouts)
                        .append(NativeBridge.text(3175449191559202373L, -3415198793651011123L)).append(nanosToMillis(snapshot.bytes))
                        .append(NativeBridge.text(5607611136899237274L, -58394650264171349L)).append(snapshot.hits)
                        .append(NativeBridge.text(-1270250120559576197L, 1389385553050941121L)).append(snapshot.misses)
                        .append(NativeBridge.text(4895228765501594040L, -4768628131126729362L)).append(snapshot.drops)
                        .append(NativeBridge.text(5350996617458930171L, -5168717634615040186L)).append(nanosToMillis(snapshot.waitNanos))
                        .append(NativeBridge.text(-1502515130665572322L, 1774931646219890261L)).append(nanosToMillis(snapshot.blockNanos))
                        .append(NativeBridge.text(7032373903751398679L, -8703397607266581754L)).append(snapshot.retries)
                        .append(NativeBridge.text(3137263694812642455L, 8102151496588220789L));
                long[] histogram = snapshot.histogram;
                // Reads histogram entries 0 to 5, so each metric's counters must have at least six
                // buckets.
                metricLog.append(histogram[0]).append(NativeBridge.text(-6983158589280465266L, 2462818221658211130L)).append(histogram[1])
                        .append(NativeBridge.text(-4464456202865035426L, -4367110116973911179L)).append(histogram[2])
                        .append(NativeBridge.text(-1435742399529105254L, -7092676448606001064L)).append(histogram[3])
                        .append(NativeBridge.text(-4855301911373150291L, -6769502281259468504L)).append(histogram[4])
                        .append(NativeBridge.text(4589574654390696057L, -4910169247287833849L)).append(histogram[5]);
                log(metricLog.toString());
            }
        }

        StringBuilder logPrefix = new StringBuilder()
                .append(NativeBridge.text(-4357064719960832227L, -3987739717320631224L)).append(elapsedMs)
                .append(NativeBridge.text(8594001009369170275L, 1167867269220238512L));
        TraceStats logStats = Tracing.stats;
        StringBuilder logSnapshot = new StringBuilder(logStats.header());
        // Every log level is drained, but only levels with a non-zero count are written out.
        for (LogLevel logLevel : LogLevel.values()) {
            LevelStats levelStats = logStats.counters[logLevel.ordinal()];
            long count = ((AtomicLong) levelStats.count).getAndSet(0L);
            long totalNanos = ((AtomicLong) levelStats.totalNanos).getAndSet(0L);
            long maxNanos = ((AtomicLong) levelStats.maxNanos).getAndSet(0L);
            long errors = ((AtomicLong) levelStats.errors).getAndSet(0L);
            long warnings = ((AtomicLong) levelStats.warnings).getAndSet(0L);
            long skipped = ((AtomicLong) levelStats.skipped).getAndSet(0L);
            long dropped = ((AtomicLong) levelStats.dropped).getAndSet(0L);
            if (count == 0L) {
                continue;
            }
            String prefix = NativeBridge.text(-4755696973855528686L, -7406804797507128766L) + logLevel.name().toLowerCase(Locale.ROOT);
            logSnapshot.append(prefix).append(NativeBridge.text(-2355019107309784903L, -6767843611575701965L)).append(count)
                    .append(prefix).append(NativeBridge.text(619344330439664638L, -3934034552389142440L)).append(Tracing.formatBytes(totalNanos))
                    .append(prefix).append(NativeBridge.text(-9187789191848002923L, 3439780114916020727L)).append(Tracing.formatBytes(maxNanos))
                    .append(prefix).append(NativeBridge.text(-66935366886291953L, -8484891143424967619L)).append(errors)
                    .append(prefix).append(NativeBridge.text(5215271913787250761L, 1429404929790102498L)).append(warnings)
                    .append(prefix).append(NativeBridge.text(6777237918963093348L, -1863640986638399019L)).append(skipped)
                    .append(prefix).append(NativeBridge.text(-1255899533152838439L, -7707532175109973436L)).append(Tracing.formatBytes(dropped));
        }
        // Flush, pending-byte and truncate counts are reset; openCount is read with get as a
        // current value.
        logSnapshot.append(NativeBridge.text(-2142053677374811676L, 6062846334463547536L)).append(logStats.flushCount.getAndSet(0L))
                .append(NativeBridge.text(-1486973983441967266L, -1317611641980973107L)).append(Tracing.formatBytes(logStats.pendingBytes.getAndSet(0L)))
                .append(NativeBridge.text(5103096160066702960L, 3740466399900113286L)).append(logStats.truncateCount.getAndSet(0L))
                .append(NativeBridge.text(6331586336072290770L, -8164491134743218817L)).append(logStats.openCount.get());
        log(logPrefix.append(logSnapshot.toString()).toString());

        StringBuilder busPrefix = new StringBuilder()
                .append(NativeBridge.text(7983454193643515135L, 2110965948489203862L)).append(elapsedMs)
                .append(NativeBridge.text(8594001009369170275L, 1167867269220238512L));
        // Dispatcher counters are drained the same way, and the time fields are divided by
        // 1,000,000 to print as ms.
        DispatcherSnapshot busStats = (DispatcherSnapshot) memoryCache.stats.dispatcher;
        long subscribe = busStats.subscribe.getAndSet(0L);
        long publish = busStats.publish.getAndSet(0L);
        long delivered = busStats.delivered.getAndSet(0L);
        long failure = busStats.failure.getAndSet(0L);
        long cancelled = busStats.cancelled.getAndSet(0L);
        long waiting = busStats.waiting.getAndSet(0L);
        long running = busStats.running.getAndSet(0L);
        long rejected = busStats.rejected.getAndSet(0L);
        long delayed = busStats.delayed.getAndSet(0L);
        long wait = busStats.wait.getAndSet(0L);
        long run = busStats.run.getAndSet(0L);
        long idle = busStats.idle.getAndSet(0L);
        long queue = busStats.queue.getAndSet(0L);
        long sleep = busStats.sleep.getAndSet(0L);
        long block = busStats.block.getAndSet(0L);
        long retry = busStats.retry.getAndSet(0L);
        long peakReadyQueue = busStats.peakReadyQueue.getAndSet(0L);
        log(busPrefix.append(new StringBuilder(320).append(NativeBridge.text(-6499078526984054118L, -25244504700356793L))
                .append(subscribe).append(NativeBridge.text(3475363123651888619L, -6941940520709361106L)).append(publish)
                .append(NativeBridge.text(-1053643144045402245L, -6756041262752388153L)).append(delivered)
                .append(NativeBridge.text(8061938982055295216L, 6713374739902864012L)).append(failure)
                .append(NativeBridge.text(151426130481164969L, -1023699548627277458L)).append(cancelled)
                .append(NativeBridge.text(4566422820841661319L, 4162579842754724386L)).append(waiting)
                .append(NativeBridge.text(-7018808754088631259L, 648640196239712080L)).append(running)
                .append(NativeBridge.text(-3176066226865547822L, 4283457657122170033L)).append(rejected)
                .append(NativeBridge.text(7698481734107091252L, -7257819839104737715L)).append(delayed)
                .append(NativeBridge.text(-8464874501976853426L, -4587024124726099748L)).append(wait / 1_000_000L)
                .append(NativeBridge.text(5966042065964861724L, 5064869454696776652L)).append(run / 1_000_000L)
                .append(NativeBridge.text(-3628871772545885044L, 4949165559568085811L)).append(idle / 1_000_000L)
                .append(NativeBridge.text(-311852154076343309L, 4170853006117474868L)).append(queue / 1_000_000L)
                .append(NativeBridge.text(4301600574626391405L, 4498595309211507612L)).append(sleep / 1_000_000L)
                .append(NativeBridge.text(906523140429075719L, 6167599313241135179L)).append(block / 1_000_000L)
                .append(NativeBridge.text(-2960706404673955509L, 5441262570300426168L)).append(retry)
                .append(NativeBridge.text(9052298449653517647L, 3040241054359826391L)).append(peakReadyQueue).toString())
                .toString());
        log(NativeBridge.text(7775419518401483100L, -4789695911911746580L) + elapsedMs + NativeBridge.text(8594001009369170275L, 1167867269220238512L) + GramLog.counters());
        RuntimeMetrics provider = extraProvider;
        if (provider != null) {
            StringBuilder runtimeMetrics = new StringBuilder();
            runtimeMetrics.append(NativeBridge.text(-2242551149761194636L, -7394136704173525896L));
            String pairsText;
            // The provider's values are read under its own monitor. Each key is cast to String, so
            // a key of any other type throws here and ends this report, including the extra
            // network lines.
            synchronized (provider) {
                Map<?, ?> values = provider.snapshot();
                StringBuilder pairs = new StringBuilder();
                for (Map.Entry<?, ?> entry : values.entrySet()) {
                    if (pairs.length() != 0) {
                        pairs.append(' ');
                    }
                    pairs.append((String) entry.getKey());
                    pairs.append('=');
                    pairs.append(entry.getValue());
                }
                pairsText = pairs.toString();
            }
            log(runtimeMetrics.append(pairsText).toString());
        }
        // Network lines are written last; their failure cannot affect the lines already logged.
        flushExtraLogs();
    }

    public final void flushExtraLogs() {
        // With no network source there is nothing to add.
        if (extraSource == null) {
            return;
        }
        try {
            // Each string from collectStats becomes a log line of its own.
            for (String line : extraSource.collectStats(appContext)) {
                log(line);
            }
        } catch (Throwable ignored) {
            // 网络统计是缓冲数据快照，最差情况是本次周期少打印几行，绝不能阻止监控线程继续运行。
        }
    }

    /**
     * Reads versionName and versionCode once per package. packageInfoLoaded is set even when the
     * lookup fails or is skipped, so the defaults stay until attachContext reports a different
     * package.
     */
    public final void loadVersionInfo() {
        if (packageInfoLoaded) {
            return;
        }
        Context context = appContext;
        String currentPackage = packageName;
        String name = EMPTY;
        String code = EMPTY;
        // The lookup is skipped without a context or while the package is still the EMPTY default.
        if (context != null && !EMPTY.equals(currentPackage)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(currentPackage, 0);
                name = packageInfo.versionName == null ? EMPTY : packageInfo.versionName;
                // getLongVersionCode returns the full 64-bit version code, which is stored as its
                // decimal text.
                code = String.valueOf(packageInfo.getLongVersionCode());
            } catch (PackageManager.NameNotFoundException ignored) {
                // 解析不到版本号时保留默认值。
            } catch (RuntimeException ignored) {
            }
        }
        versionName = name;
        versionCode = code;
        packageInfoLoaded = true;
    }

    /**
     * Runs once per monitor. It seeds the CPU and wall-clock baselines and writes the start line,
     * so the first logReport measures from this moment.
     */
    public final void logStart(long nowNanos) {
        if (started) {
            return;
        }
        lastTickNanos = nowNanos;
        long startCpu = -1L;
        try {
            startCpu = android.os.Process.getElapsedCpuTime();
        } catch (Throwable ignored) {
            // 记录初始值供下一轮退化计算。
        }
        lastCpuTime = startCpu;
        lastSampleNanos = nowNanos;
        cpuSampled = true;
        started = true;
        log(NativeBridge.text(-7720239676162230362L, 646524711640753609L) + deviceInfo()
                + NativeBridge.text(4518204922995343524L, 4311960582511755509L) + currentActivity);
    }

    /**
     * Builds the device description used in the start, stall and report lines: package, version
     * name and code, SDK_INT, and Build.MODEL, or EMPTY when the model is null.
     */
    public final String deviceInfo() {
        StringBuilder info = new StringBuilder();
        info.append(NativeBridge.text(-145573234115802740L, -6485810387190381514L)).append(packageName);
        info.append(NativeBridge.text(9054935484338090005L, 212377723115454197L)).append(versionName);
        info.append(NativeBridge.text(7355420717694078459L, 1878238625063487870L)).append(versionCode);
        info.append(NativeBridge.text(5315276248247881632L, 3337102226491430443L)).append(Build.VERSION.SDK_INT);
        info.append(NativeBridge.text(-8927369820823494037L, 8118909836670244171L));
        info.append(Build.MODEL == null ? EMPTY : Build.MODEL);
        return info.toString();
    }

    /**
     * Every output of this class goes through here under PERF_TAG.
     */
    public final void log(String message) {
        try {
            GramLog.info(NativeBridge.text(-8524486223241417876L, -784630641570476684L), PERF_TAG, message);
        } catch (Throwable ignored) {
            // 日志层异常直接丢弃，这是可观测性子系统的最后防线。
        }
    }

    /**
     * Converts ns to whole ms, clamping negatives to 0 and truncating: 1,999,999 gives 1 and -5
     * gives 0.
     */
    public static long nanosToMillis(long nanos) {
        return Math.max(0L, nanos) / 1_000_000L;
    }

}

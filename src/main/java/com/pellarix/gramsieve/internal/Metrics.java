/*
 * Keeps a queue of resource requests and decides, per request, whether to start it. scheduleDrain
 * hands one drain task to the executor. The starting and the status lookup come from the two
 * functions passed in, so this class only applies the order of checks and records the results on
 * the request. It also holds the last measured width and height, with their update time.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Queues resource loads and starts them, at most two in flight (see TaskRunnable3 kind 13); also
 * holds the last measured popup size.
 */
public final class Metrics {
    /**
     * Volatile so a change made on one thread is seen by decide on another; when it is false,
     * decide answers DISABLED before any other check.
     */
    public volatile boolean enabled = true;
    public final ArrayDeque<ResourceRequest> taskQueue = new ArrayDeque<>();
    public final ConcurrentHashMap<String, Object[]> completedKeys = new ConcurrentHashMap<>();
    public final ConcurrentHashMap.KeySetView<String, Boolean> activeKeys = ConcurrentHashMap.newKeySet();
    /**
     * scheduleDrain queues a drain only when it flips this from false to true, so calls made while
     * it is set queue nothing more.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean();
    public final KeyResolver resolver = new KeyResolver();
    public ClassLoader classLoader;
    public BooleanSupplier readyCheck = () -> false;
    public DispatchGate throttle;
    public RequestCounters counters;
    /**
     * The default Long.MAX_VALUE makes hasCapacity accept every size.
     */
    public long maxBytes = Long.MAX_VALUE;
    public long updatedAt;
    public int width;
    public int height;
    private final Executor executor;
    private final BiFunction<Integer, Object, Boolean> statusCheck;
    private final Predicate<ResourceRequest> starter;

    public Metrics(Executor executor, BiFunction<Integer, Object, Boolean> statusCheck, Predicate<ResourceRequest> starter) {
        this.executor = executor;
        this.statusCheck = statusCheck;
        this.starter = starter;
    }

    /** TRUE when loaded, FALSE when no longer loading, null when unknown. */
    public Boolean checkStatus(Integer id, Object payload) {
        return statusCheck.apply(id, payload);
    }

    /**
     * Runs the checks in a fixed order: disabled, no spec, state 1, then the status lookup. Only
     * Boolean.TRUE from checkStatus means already done, so FALSE and null both give START. For
     * example, a request with state 0 whose lookup returns null is started.
     */
    public RequestDecision decide(ResourceRequest request) {
        if (!enabled) {
            return RequestDecision.DISABLED;
        }
        if (request.spec == null) {
            return RequestDecision.UNSUPPORTED;
        }
        if (request.state == 1) {
            return RequestDecision.ALREADY_DONE;
        }
        return Boolean.TRUE.equals(checkStatus(request.id, request.spec.payload)) ? RequestDecision.ALREADY_DONE : RequestDecision.START;
    }

    /** Sizes above maxBytes are not loaded. */
    public boolean hasCapacity(ResourceRequest request, long size) {
        return size <= maxBytes;
    }

    public boolean start(ResourceRequest request) {
        return starter.test(request);
    }

    /**
     * Only the state is stored and alreadyDone is ignored; storing state 1 makes a later decide
     * return ALREADY_DONE without a status lookup.
     */
    public void complete(ResourceRequest request, int state, boolean alreadyDone) {
        request.state = state;
    }

    public void release(ResourceRequest request) {
        request.key = null;
    }

    public void scheduleDrain() {
        if (scheduled.compareAndSet(false, true)) {
            executor.execute(new TaskRunnable3(13, this));
        }
    }
}

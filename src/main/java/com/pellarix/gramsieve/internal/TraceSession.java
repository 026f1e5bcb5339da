/*
 * Holds timing and status fields for a named session and renders them as text. The constructor
 * resolves a numeric id from the second argument, either directly or through a reflectively read
 * member, and opens a logger with it. It also stamps the lock state and sets the start and last
 * times from one clock reading. describe reports elapsed times against a given timestamp and
 * substitutes placeholder text for values whose flag is not set.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

public final class TraceSession {
    public final String name;
    public final int level;
    public final LogCore logger;
    public volatile Object payload;
    public volatile Object[] args;
    public final VersionedState lock = new VersionedState();
    public final SnapshotState3 stats = new SnapshotState3();
    public volatile boolean finished;
    public volatile int state;
    public long firstTime;
    public boolean enabled;
    public long startTime;
    public long totalTime;
    public boolean paused;
    public int depth;
    public String tag;
    public long lastTime;
    public long waitTime;
    public boolean waitTimeValid;
    public boolean terminated;
    public long lastId;

    public TraceSession(String name, int level, Object payload, Object[] args) {
        Object detail = null;
        // detail stays null when fewer than two args are given, and the lookups below then run on
        // null.
        if (args.length > 1) {
            detail = args[1];
        }

        Object qualifier = ReflectUtil.readMember(detail, NativeBridge.text(2543296287582626473L, -5845352244686318765L));
        // If the member lookup returns null, detail itself serves as the qualifier for the later
        // reads.
        if (qualifier == null) {
            qualifier = detail;
        }
        long id = ViewExposureTracker.getObjectId(detail);
        // A zero id from getObjectId triggers a fallback read from the qualifier, converted to
        // long with 0 as the default.
        if (id == 0L) {
            id = ReflectUtil.toLong(0L, ReflectUtil.readMember(qualifier, NativeBridge.text(781133419095784822L, -3414672754089726143L)));
        }
        this.logger = Tracing.open(LogLevel.SESSION,
                NativeBridge.text(-6122350259639759447L, 4475747235371793281L),
                level,
                id,
                ReflectUtil.toLong(0L, ReflectUtil.readMember(qualifier, NativeBridge.text(7807949644182502121L, 2391514425259354442L))),
                true);

        this.name = name;
        this.level = level;
        this.payload = payload;
        this.args = args;
        long now = System.currentTimeMillis();

        // The lock's fields are updated while holding its monitor, and its version is incremented
        // once here.
        synchronized (this.lock) {
            this.lock.running = true;
            this.lock.version++;
            this.lock.startTime = 0;
            this.lock.lastUpdate = now;
        }

        this.firstTime = 0;
        this.enabled = true;
        // startTime and lastTime share one clock reading, so describe shows equal ages for both
        // until lastTime changes.
        this.startTime = now;
        this.totalTime = 0;
        this.paused = false;
        this.depth = 0;
        this.tag = NativeBridge.text(2722541013105108397L, 469047967722916530L);
        this.lastTime = now;
        this.waitTime = 0;
        this.waitTimeValid = false;
        this.terminated = false;
        this.lastId = -1L;
    }

    /**
     * Reads the fields under this object's monitor. Both ages are clamped at zero: with startTime
     * 1000 and timestamp 900, the first age is 0, not -100. firstTime, totalTime and waitTime
     * appear only when enabled, paused and waitTimeValid are true; otherwise each is replaced by
     * the same placeholder text.
     */
    public synchronized String describe(long timestamp) {
        return NativeBridge.text(-5267366556358944440L, -2575666160647273415L) + Math.max(0, timestamp - this.startTime) + NativeBridge.text(4200550382981241862L, 2473542161803228935L) + Math.max(0, timestamp - this.lastTime) + NativeBridge.text(-3975153829482010412L, -5171900804348681334L) + this.depth + NativeBridge.text(-521607313170703970L, 3421820290339777797L) + this.tag + NativeBridge.text(-3122986164599838570L, -3082790435173465409L) + (this.enabled ? Long.valueOf(this.firstTime) : NativeBridge.text(3866787482018561471L, -3797209351359237192L)) + NativeBridge.text(5684314249244696998L, -6884763458204380889L) + (this.paused ? Long.valueOf(this.totalTime) : NativeBridge.text(3866787482018561471L, -3797209351359237192L)) + NativeBridge.text(-4684706528946513687L, 8214649288796317248L) + (this.waitTimeValid ? Long.valueOf(this.waitTime) : NativeBridge.text(3866787482018561471L, -3797209351359237192L)) + NativeBridge.text(-4493257499215394648L, 6677961141896419756L) + this.terminated;
    }
}

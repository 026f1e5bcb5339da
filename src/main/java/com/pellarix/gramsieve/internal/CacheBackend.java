package com.pellarix.gramsieve.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The database side of EntryStore: one worker thread that owns every read and write of the entry
 * table in openHelper's database. execute and load wait for the worker; store, update, submit and
 * fetchAsync only queue their work.
 */
public final class CacheBackend implements AutoCloseable {
    public final SQLiteOpenHelper openHelper;
    public final SQLiteOpenHelper dbHelper;
    public final Table database;
    public final Table store;
    public volatile Thread workerThread;
    private final ExecutorService worker;

    public CacheBackend(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
        this.dbHelper = openHelper;
        this.database = new Table(openHelper);
        this.store = database;
        this.worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            workerThread = thread;
            return thread;
        });
    }

    /** Runs the task on the worker and waits for it; its failure is rethrown here. */
    public void execute(Runnable task) {
        call(() -> {
            task.run();
            return null;
        });
    }

    /** Queues the task; false when the worker no longer takes tasks. */
    public boolean tryExecute(Runnable task) {
        try {
            worker.execute(task);
            return true;
        } catch (RuntimeException rejected) {
            return false;
        }
    }

    /** Queues the task; throws RejectedExecutionException after shutdown. */
    public void submit(Runnable task) {
        worker.execute(task);
    }

    /** Queues a fetch of the entry; the task completes it itself. */
    public void fetchAsync(int kind, long owner, long id, Runnable task) {
        worker.execute(task);
    }

    /** Reads the entry on the worker and waits for it; null when there is none. */
    public CacheEntry load(int kind, long owner, long id) {
        return call(() -> database.read(kind, owner, id));
    }

    /** Queues a write of the entry. */
    public void store(int kind, CacheEntry entry) {
        worker.execute(() -> store.put(entry));
    }

    /** Queues a write of the entry with its lock, override and alias fields. */
    public void update(int kind, CacheEntry entry) {
        worker.execute(() -> store.put(entry));
    }

    /** Stops taking tasks, lets queued ones finish for up to 5 s and closes the database. */
    public boolean shutdown() {
        worker.shutdown();
        boolean finished;
        try {
            finished = worker.awaitTermination(5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            finished = false;
        }
        if (finished) {
            openHelper.close();
        }
        return finished;
    }

    @Override
    public void close() {
        shutdown();
    }

    private <T> T call(Callable<T> task) {
        try {
            if (Thread.currentThread() == workerThread) {
                return task.call();
            }
            Future<T> future = worker.submit(task);
            return future.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The entry table: one row per kind, owner and id. Used from the worker thread only.
     */
    public static final class Table {
        private static final String TABLE = "cache_entry";
        private static final String[] COLUMNS = {"kind", "owner", "id", "revision", "value", "label", "stamp",
                "etag", "checksum", "alias", "locked", "overridden", "override_value", "payload"};
        private final SQLiteOpenHelper helper;
        private boolean created;

        Table(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        private SQLiteDatabase open() {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (!created) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (kind INTEGER NOT NULL, owner INTEGER NOT NULL,"
                        + " id INTEGER NOT NULL, revision INTEGER, value TEXT, label TEXT, stamp INTEGER, etag TEXT,"
                        + " checksum TEXT, alias TEXT, locked INTEGER, overridden INTEGER, override_value TEXT,"
                        + " payload BLOB, PRIMARY KEY (kind, owner, id))");
                created = true;
            }
            return db;
        }

        /** The stored entry, or null. */
        public CacheEntry read(int kind, long owner, long id) {
            try (Cursor c = open().query(TABLE, COLUMNS, "kind = ? AND owner = ? AND id = ?",
                    new String[]{String.valueOf(kind), String.valueOf(owner), String.valueOf(id)}, null, null, null)) {
                if (!c.moveToFirst()) {
                    return null;
                }
                return new CacheEntry(c.getInt(0), c.getLong(1), c.getLong(2), c.getLong(3), c.getString(4),
                        c.getString(5), c.getLong(6), c.getString(7), c.getString(8), c.getString(9),
                        c.getInt(10) != 0, c.getInt(11) != 0, c.getString(12), c.isNull(13) ? null : c.getBlob(13));
            }
        }

        /** Inserts the entry or replaces the row of the same kind, owner and id. */
        public void put(CacheEntry e) {
            ContentValues v = new ContentValues();
            v.put(COLUMNS[0], e.kind);
            v.put(COLUMNS[1], e.owner);
            v.put(COLUMNS[2], e.id);
            v.put(COLUMNS[3], e.revision);
            v.put(COLUMNS[4], e.value);
            v.put(COLUMNS[5], e.label);
            v.put(COLUMNS[6], e.stamp);
            v.put(COLUMNS[7], e.etag);
            v.put(COLUMNS[8], e.checksum);
            v.put(COLUMNS[9], e.alias);
            v.put(COLUMNS[10], e.locked ? 1 : 0);
            v.put(COLUMNS[11], e.overridden ? 1 : 0);
            v.put(COLUMNS[12], e.overrideValue);
            v.put(COLUMNS[13], e.payload);
            open().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /**
         * Writes current over previous; with detach a previous row under another kind, owner or id
         * is deleted.
         */
        public void update(CacheEntry previous, CacheEntry current, boolean detach) {
            SQLiteDatabase db = open();
            db.beginTransaction();
            try {
                if (detach && previous != null && (previous.kind != current.kind
                        || previous.owner != current.owner || previous.id != current.id)) {
                    db.delete(TABLE, "kind = ? AND owner = ? AND id = ?", new String[]{
                            String.valueOf(previous.kind), String.valueOf(previous.owner), String.valueOf(previous.id)});
                }
                put(current);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}

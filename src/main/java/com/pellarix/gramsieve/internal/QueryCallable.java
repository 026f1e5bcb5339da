/*
 * Callable that runs one read query through backend.dbHelper's readable database, hands the cursor
 * to FilterDatabaseHelper.readAll and returns its result. Mode 0 and every other mode take
 * different table, selection and ordering strings from NativeBridge.text, but both bind the same
 * arguments.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
   public final int mode;
   public final CacheBackend helper;
   public final int index;
   public final long key;

   /**
    * The argument order differs from the field order: mode comes last here.
    */
   public QueryCallable(CacheBackend backend, int index, long key, int mode) {
      this.mode = mode;
      this.helper = backend;
      this.index = index;
      this.key = key;
   }

   @Override
   public Object call() {
      long key = this.key;
      int index = this.index;
      CacheBackend backend = this.helper;
      switch (this.mode) {
         case 0:
            // Null columns asks for all of them, with no grouping or having; index 3 and key 42
            // bind as {"3", "42"}.
            return FilterDatabaseHelper.readAll(backend.dbHelper.getReadableDatabase()
                  .query(NativeBridge.text(-495674178501830345L, 2091613561001630123L), null,
                  NativeBridge.text(7790911042806776114L, -1843703323113145047L),
                  new String[]{String.valueOf(index), String.valueOf(key)}, null, null,
                  NativeBridge.text(7737552662488740203L, -1466634445053335405L)));
         default:
            return FilterDatabaseHelper.readAll(backend.dbHelper.getReadableDatabase()
                  .query(NativeBridge.text(-1984158038550961103L, 6528614605806998354L), null,
                  NativeBridge.text(-5064349581072852877L, 6827181518800398415L),
                  new String[]{String.valueOf(index), String.valueOf(key)}, null, null,
                  NativeBridge.text(5877488564829007471L, 2107857298529913311L)));
      }
   }
}

/*
 * Stores files in a directory under the app's files dir, each named from an account, dialog and
 * photo id. store copies a stream into a temporary file, validates its length, then atomically
 * moves it into place and updates a running total size. totalSize reuses that total for up to a
 * minute, otherwise it rescans the directory and sums files that do not match the temporary-file
 * name pattern. cleanupOldFiles deletes pattern-matching files that have not been modified for a
 * day, running at most once per day unless the wall clock moves back. I/O failures are swallowed:
 * store returns null, totalSize returns -1 and sizeOf returns 0.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.DirectoryStream;

public final class DiskCache {

   public static final long DAY_MILLIS;
   /**
    * One minute in nanoseconds: how long totalSize trusts cachedTotalSize before rescanning.
    */
   public static final long CACHE_TTL_NANOS;

   public final File cacheDir;
   public final MetricsRecorder listener;

   /**
    * A value of -1 means the total is unknown and forces a rescan in totalSize. store adjusts the
    * total only while it is known. Both writers hold this object's monitor.
    */
   public long cachedTotalSize = -1L;
   public long lastSizeScanNanos;
   /**
    * Wall-clock time of the last cleanup pass. It starts at 0, so the first call always scans.
    */
   public long lastCleanupMillis;

   static {
      // Resolved once at class load; the results are not kept.
      NativeBridge.text(-5285841803807726790L, -4325445856428083543L);
      NativeBridge.text(258167414247986191L, -1499059166406075323L);
      NativeBridge.text(3982322302408848985L, -2302052906087551895L);
      NativeBridge.text(5651212381136825374L, -4308043955145472445L);
      DAY_MILLIS = 86400000L;
      CACHE_TTL_NANOS = 60_000_000_000L;
   }

   public DiskCache(final Context context, final MetricsRecorder listener) {
      // The directory name is one of the NativeBridge strings touched in the static block. A
      // failed mkdirs is not checked here, but store recreates the directory before each write.
      cacheDir = new File(context.getFilesDir(), NativeBridge.text(258167414247986191L, -1499059166406075323L));
      this.listener = listener;
      if (!cacheDir.exists()) {
         cacheDir.mkdirs();
      }
   }

   /**
    * This matches names that start and end with the same NativeBridge strings that store gives
    * createTempFile as prefix and suffix.
    */
   public static boolean isCacheFile(java.nio.file.Path path) {
      final String name = path.getFileName().toString();
      return name.startsWith(NativeBridge.text(3982322302408848985L, -2302052906087551895L))
         && name.endsWith(NativeBridge.text(5651212381136825374L, -4308043955145472445L));
   }

   public final void cleanupOldFiles() {
      final long now = System.currentTimeMillis();
      // The pass is skipped when the last one ran less than a day ago. For example, last = 1000
      // and now = 1000 + 3600000 returns here. A clock set back so that now < lastCleanupMillis
      // lets the pass run again.
      if (now >= lastCleanupMillis && now - lastCleanupMillis < DAY_MILLIS) {
         return;
      }
      // The time is stamped before scanning, so a scan that fails is not retried until a day
      // later.
      lastCleanupMillis = now;
      try {
         final long expiredBefore = now - DAY_MILLIS;
         try (DirectoryStream<java.nio.file.Path> files = java.nio.file.Files.newDirectoryStream(cacheDir.toPath())) {
            for (final java.nio.file.Path file : files) {
               // NOFOLLOW_LINKS stops symlinks from counting as regular files and stops their
               // targets' times from being read. Per-file errors are swallowed so that one bad
               // entry does not end the scan.
               if (isCacheFile(file) && java.nio.file.Files.isRegularFile(file, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
                  try {
                     if (java.nio.file.Files.getLastModifiedTime(file, java.nio.file.LinkOption.NOFOLLOW_LINKS).toMillis() < expiredBefore) {
                        java.nio.file.Files.deleteIfExists(file);
                     }
                  } catch (IOException | RuntimeException ignored) {
                  }
               }
            }
         }
      } catch (IOException | RuntimeException ignored) {
      }
   }

   /**
    * Returns null when the file is missing or empty, so a zero-length leftover counts as a miss.
    */
   public final File getCachedFile(final int accountId, final long dialogId, final long photoId, final String suffix) {
      final File file = fileFor(accountId, dialogId, photoId, suffix);
      return file.exists() && file.length() > 0 ? file : null;
   }

   public final File fileFor(final int accountId, final long dialogId, final long photoId, final String suffix) {
      // Account 0 gets an empty prefix. Otherwise a NativeBridge string, the account id clamped to
      // at least 0, and the separator's key pair go to StringUtils.appendEncoded. The full name is
      // prefix, dialogId, separator, photoId, then suffix, with a null suffix giving nothing. For
      // example, account 0, dialog 42, photo 7 and a null suffix give "42", the separator, then
      // "7".
      final String prefix = accountId == 0 ? "" : StringUtils.appendEncoded(
         -1928328699499402676L,
         4077163349581438281L,
         new StringBuilder().append(NativeBridge.text(4848131657392686570L, -5628932465786301125L)).append(Math.max(0, accountId))
      );
      return new File(cacheDir, new StringBuilder()
         .append(prefix)
         .append(dialogId)
         .append(NativeBridge.text(-1928328699499402676L, 4077163349581438281L))
         .append(photoId)
         .append(suffix != null ? suffix : "")
         .toString());
   }

   /**
    * Returns 0 for a file that is missing, not a regular file or unreadable, so callers cannot
    * tell absence from an empty file.
    */
   public final long sizeOf(final int accountId, final long dialogId, final long photoId, final String suffix) {
      final java.nio.file.Path path = fileFor(accountId, dialogId, photoId, suffix).toPath();
      try {
         return java.nio.file.Files.isRegularFile(path, java.nio.file.LinkOption.NOFOLLOW_LINKS) ? java.nio.file.Files.size(path) : 0L;
      } catch (IOException | RuntimeException ignored) {
         return 0L;
      }
   }

   public final File store(
      final int accountId,
      final long dialogId,
      final long photoId,
      final String extension,
      final FileInputStream source,
      final long maxBytes
   ) {
      // The start time is taken first so that the metric recorded in finally covers the whole
      // call, failures included.
      final long startedAt = System.nanoTime();
      java.nio.file.Path temporary = null;
      try {
         final File target = fileFor(accountId, dialogId, photoId, extension);
         cleanupOldFiles();
         // createDirectories recreates the directory if it was removed after construction, so
         // createTempFile does not fail for that reason.
         java.nio.file.Files.createDirectories(cacheDir.toPath());
         temporary = java.nio.file.Files.createTempFile(
            cacheDir.toPath(),
            NativeBridge.text(3982322302408848985L, -2302052906087551895L),
            NativeBridge.text(5651212381136825374L, -4308043955145472445L)
         );
         long size = 0L;
         // try-with-resources also closes the caller's source stream, whether the copy succeeds or
         // fails.
         try (source; FileOutputStream output = new FileOutputStream(temporary.toFile())) {
            final byte[] buffer = new byte[8192];
            int read;
            while (true) {
               // Checked before each read, so an interrupted thread stops the copy and finally
               // deletes the partial temporary file.
               if (Thread.currentThread().isInterrupted()) {
                  throw new IOException(NativeBridge.text(4339891612482940048L, -2193789210783145765L));
               }
               read = source.read(buffer);
               if (read == -1) {
                  break;
               }
               // A zero-byte read does not end the copy; the loop reads again.
               if (read == 0) {
                  continue;
               }
               // addExact throws ArithmeticException if the running total overflows, and the
               // RuntimeException handler below turns that into a null return.
               size = Math.addExact(size, read);
               // A positive maxBytes stops the copy as soon as the total passes it; 0 or a
               // negative value sets no cap.
               if (maxBytes > 0 && size > maxBytes) {
                  throw new IOException(NativeBridge.text(-7412742852790500690L, 4179397045802982250L));
               }
               output.write(buffer, 0, read);
            }
            output.flush();
            // sync pushes the written bytes to the storage device before the file is moved to its
            // final name.
            output.getFD().sync();
         }
         if (Thread.currentThread().isInterrupted()) {
            throw new IOException(NativeBridge.text(4339891612482940048L, -2193789210783145765L));
         }
         // Empty input always fails. With a positive maxBytes the length must also match it
         // exactly, so maxBytes 1000 with 999 bytes read fails here.
         if (size <= 0 || maxBytes > 0 && size != maxBytes) {
            throw new IOException(NativeBridge.text(5495645264744446119L, -8648241255299386071L));
         }
         // Checks the length on disk against the number of bytes written.
         if (java.nio.file.Files.size(temporary) != size) {
            throw new IOException(NativeBridge.text(6525644224916399224L, 7929505280781826062L));
         }
         final long oldSize;
         // Interning the canonical path yields one shared lock object per target path. Concurrent
         // stores to the same entry therefore read the old size and replace the file one at a
         // time, which keeps oldSize matched to the file actually replaced.
         synchronized (target.getCanonicalPath().intern()) {
            oldSize = sizeOf(accountId, dialogId, photoId, extension);
            java.nio.file.Files.move(
               temporary,
               target.toPath(),
               java.nio.file.StandardCopyOption.ATOMIC_MOVE,
               java.nio.file.StandardCopyOption.REPLACE_EXISTING
            );
            // Cleared so that finally does not delete the file now at target.
            temporary = null;
         }
         synchronized (this) {
            // Only a known total is adjusted. For example, a total of 500, an old size of 200 and
            // a new size of 300 give 600. An old size larger than the total, or an overflow, sets
            // the total back to unknown and forces a rescan.
            if (cachedTotalSize >= 0) {
               if (oldSize > cachedTotalSize) {
                  cachedTotalSize = -1L;
                  lastSizeScanNanos = 0L;
               } else {
                  try {
                     cachedTotalSize = Math.addExact(cachedTotalSize, size - oldSize);
                  } catch (ArithmeticException overflow) {
                     cachedTotalSize = -1L;
                     lastSizeScanNanos = 0L;
                  }
               }
            }
         }
         try {
            // A logging failure is caught so that it cannot turn a completed store into a failure.
            GramLog.hook(
               NativeBridge.text(-5285841803807726790L, -4325445856428083543L),
               NativeBridge.text(3049520924322505840L, -7254912672731980268L)
                  + target.getName()
                  + NativeBridge.text(6457237757769400236L, -4801061242722666550L)
                  + size
            );
         } catch (Throwable ignored) {
         }
         return target;
      } catch (IOException | RuntimeException failure) {
         // Any I/O or runtime failure, including the length checks above, is logged and makes
         // store return null.
         try {
            GramLog.error(
               NativeBridge.text(-8524486223241417876L, -784630641570476684L),
               NativeBridge.text(-5285841803807726790L, -4325445856428083543L),
               NativeBridge.text(909536820114556705L, 5681097306332872665L),
               failure
            );
         } catch (Throwable ignored) {
         }
         return null;
      } finally {
         // temporary is non-null only when the move never happened, so the leftover partial file
         // is deleted here.
         if (temporary != null) {
            try {
               java.nio.file.Files.deleteIfExists(temporary);
            } catch (IOException | RuntimeException ignored) {
            }
         }
         // The elapsed nanoseconds are recorded on every path, success or failure, when a recorder
         // was supplied.
         final MetricsRecorder metrics = listener;
         if (metrics != null) {
            try {
               metrics.record(MetricKind.DISK_CACHE_WRITE, System.nanoTime() - startedAt);
            } catch (Throwable ignored) {
            }
         }
      }
   }

   /**
    * Synchronized so that it shares a monitor with the running-total update in store.
    */
   public final synchronized long totalSize() {
      final long now = System.nanoTime();
      // The cached total is returned when it is known and was scanned less than 60 seconds ago.
      if (cachedTotalSize >= 0 && now - lastSizeScanNanos < CACHE_TTL_NANOS) {
         return cachedTotalSize;
      }
      cleanupOldFiles();
      long total = 0L;
      try (DirectoryStream<java.nio.file.Path> files = java.nio.file.Files.newDirectoryStream(cacheDir.toPath())) {
         for (final java.nio.file.Path file : files) {
            // Only regular files that do not match the temporary-file name pattern are summed, so
            // in-progress writes are left out.
            if (!isCacheFile(file) && java.nio.file.Files.isRegularFile(file, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
               total = Math.addExact(total, java.nio.file.Files.size(file));
            }
         }
      } catch (IOException | RuntimeException ignored) {
         // Returns -1 on any failure without touching the cached total, so the next call scans
         // again.
         return -1L;
      }
      cachedTotalSize = total;
      lastSizeScanNanos = now;
      return total;
   }
}

/*
 * Supplies the current FilterConfig and persists edits to it. getConfig reuses the cached config
 * for 1.5 s after each reload attempt, and also for as long as a failure backoff lasts. Otherwise
 * it reads the local SharedPreferences first and asks the module's remote preferences only when
 * the local entry is absent. When neither source yields a config, it keeps or creates a normalized
 * default and sets a 30 s backoff. saveConfig writes JSON locally, checks the write by reading it
 * back, and caches the result. Every successful path goes through cacheConfig, which is the one
 * place that replaces cachedConfig, its timestamp and the backoff together.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import io.github.libxposed.api.XposedModule;

public final class CacheStore {
  private static final String TAG = NativeBridge.text(-5285841803807726790L, -4325445856428083543L);
  private static final String LOCAL_PREFS_NAME = NativeBridge.text(-3006770926048852934L, 2453307032054557693L);
  /**
   * Window after lastLoadedAtMs in which getConfig returns the cache without touching storage.
   */
  private static final long LOCAL_CACHE_MS = 1500L;
  /**
   * Backoff started when both sources fail; while it lasts, the cached or default config is
   * returned without rereading.
   */
  private static final long REMOTE_ERROR_RETRY_MS = 30000L;

  public final ClassHooker host;
  public final ElapsedClock clock;
  /**
   * Null until the first getConfig or saveConfig; after that it is never set back to null.
   */
  public volatile FilterConfig cachedConfig;
  /**
   * Set at the start of every reload attempt, including ones that fail or keep the older cache, so
   * the 1.5 s window always counts from the last attempt.
   */
  public volatile long lastLoadedAtMs;
  /**
   * Set by cacheConfig from whatever was cached, local or remote, so it always equals
   * cachedConfig's timestamp after a successful load or save.
   */
  public volatile long lastRemoteUpdatedAt;
  /**
   * Zero after any successful cacheConfig, so only the 1.5 s window applies until the next
   * failure.
   */
  public volatile long retryAfterMs;
  /**
   * Log-once flags for the remote path; a successful remote read clears both.
   */
  public boolean remoteMissingLogged;
  public boolean remoteErrorLogged;
  /**
   * Timestamp of the last local config that was logged; only loadLocalConfig reads or writes it.
   */
  public long lastLoggedUpdatedAt;

  public CacheStore(ClassHooker host) {
    this.host = host;
    this.clock = new ElapsedClock(6);
  }

  public final synchronized FilterConfig getConfig(Context context) {
    // 短时间内直接复用缓存；本地和远端都读不到时，在退避时间内不再重新读取。
    long now = clock.elapsedRealtime();
    // Example: a load at 10000 and a call at 11000 gives 1000 < 1500, so the cache is returned.
    // After a failure at 20000, retryAfterMs is 50000, and the cache is returned until then even
    // though the 1.5 s window has passed.
    if (cachedConfig != null && (now - lastLoadedAtMs < LOCAL_CACHE_MS || now < retryAfterMs)) {
      return cachedConfig;
    }
    lastLoadedAtMs = now;
    FilterConfig local = loadLocalConfig(context);
    // Local wins whenever it exists; remote is only a fallback for a missing or unreadable local
    // entry.
    FilterConfig remote = local == null ? loadRemoteConfig() : null;
    FilterConfig candidate = local != null ? local : remote;
    if (candidate == null) {
      // An existing cache survives failed reloads; the default is built only when nothing was ever
      // cached.
      if (cachedConfig == null) {
        FilterConfig fallback = new FilterConfig();
        fallback.normalize();
        cachedConfig = fallback;
      }
      retryAfterMs = now + REMOTE_ERROR_RETRY_MS;
      return cachedConfig;
    }
    // Keeps a cached config that is newer than what storage returned. Example: cached stamp 200
    // and stored stamp 150 returns the cache. A cached stamp of 0 never wins this check.
    if (cachedConfig != null
        && lastRemoteUpdatedAt > 0
        && cachedConfig.updatedAtEpochMs > candidate.updatedAtEpochMs) {
      return cachedConfig;
    }
    return cacheConfig(candidate);
  }

  /**
   * Rereads local storage on every call, ignoring the 1.5 s window, and falls back to getConfig's
   * rules only when there is no local entry. The result is a copy, so callers can edit it without
   * changing the shared cache.
   */
  public final synchronized FilterConfig getFreshConfig(Context context) {
    FilterConfig local = loadLocalConfig(context);
    return (local != null ? cacheConfig(local) : getConfig(context)).copy();
  }

  /**
   * Returns null for a null context, a missing key or a parse failure; each of these makes
   * getConfig try remote storage.
   */
  public final FilterConfig loadLocalConfig(Context context) {
    if (context == null) {
      return null;
    }
    try {
      SharedPreferences preferences =
          context.getSharedPreferences(LOCAL_PREFS_NAME, Context.MODE_PRIVATE);
      // The same key that saveConfig writes, so a config saved once is found here from then on.
      if (!preferences.contains(NativeBridge.text(4300195033057666324L, -6584412236747148179L))) {
        return null;
      }
      FilterConfig config = ConfigParser.fromPreferences(preferences);
      // Logs only when the stored timestamp changes, not on every reread within or after the
      // window.
      if (config.updatedAtEpochMs != lastLoggedUpdatedAt) {
        // 版本变化时才记录一次日志。
        lastLoggedUpdatedAt = config.updatedAtEpochMs;
        GramLog.config(TAG, NativeBridge.text(2628688949968035493L, -66057957631789643L)
            + config.updatedAtEpochMs
            + NativeBridge.text(8704465245357943336L, 1622751660151662507L)
            + config.globalRules.size());
      }
      return config;
    } catch (RuntimeException exception) {
      GramLog.warn(
          NativeBridge.text(1498445025582079834L, 5077385096684718308L),
          TAG,
          NativeBridge.text(-2095809630146278167L, 8022461095939556763L)
              + exception.getClass().getSimpleName());
      return null;
    }
  }

  /**
   * Returns null when the remote preferences are unavailable, lack the key, or throw. The
   * missing-key and error messages are each logged once until a successful read resets them.
   */
  public final FilterConfig loadRemoteConfig() {
    try {
      SharedPreferences preferences =
          ((XposedModule) host.environment.module)
              .getRemotePreferences(NativeBridge.text(1046130670755696296L, 8621757447922403554L));
      if (preferences != null) {
        if (preferences.contains(NativeBridge.text(4300195033057666324L, -6584412236747148179L))) {
          FilterConfig config = ConfigParser.fromPreferences(preferences);
          // Compares with the last cached timestamp, which only cacheConfig updates, so reading
          // here alone does not stop this message from repeating.
          if (config.updatedAtEpochMs != lastRemoteUpdatedAt) {
            GramLog.config(TAG, NativeBridge.text(4514929224433755326L, 7703984487713836952L)
                + config.updatedAtEpochMs
                + NativeBridge.text(4056827358600282280L, -4478925548988847866L)
                + config.debugLogging
                + NativeBridge.text(8704465245357943336L, 1622751660151662507L)
                + config.globalRules.size());
          }
          remoteMissingLogged = false;
          remoteErrorLogged = false;
          return config;
        }
        if (!remoteMissingLogged) {
          remoteMissingLogged = true;
          GramLog.config(TAG, NativeBridge.text(-3743694172892326495L, -8191137314556688788L));
        }
      }
    } catch (RuntimeException exception) {
      if (!remoteErrorLogged) {
        remoteErrorLogged = true;
        GramLog.warn(
            NativeBridge.text(1498445025582079834L, 5077385096684718308L),
            TAG,
            NativeBridge.text(-4914505117879997672L, 3988527221002664907L)
                + exception.getClass().getSimpleName());
      }
    }
    return null;
  }

  /**
   * Returns a copy of the saved config, or null on a null argument, a failed commit, a read-back
   * mismatch or any runtime error. On every null path the cache is left unchanged.
   */
  public final synchronized FilterConfig saveConfig(Context context, FilterConfig config) {
    if (context == null || config == null) {
      return null;
    }
    try {
      // Works on a copy so the caller's object is neither normalized nor stamped.
      FilterConfig normalized = config.copy();
      normalized.normalize();
      // A zero or negative timestamp is replaced with wall-clock time so the getConfig comparison
      // can treat this config as newer.
      if (normalized.updatedAtEpochMs <= 0L) {
        normalized.updatedAtEpochMs = System.currentTimeMillis();
      }
      SharedPreferences preferences =
          context.getSharedPreferences(LOCAL_PREFS_NAME, Context.MODE_PRIVATE);
      String json = ConfigParser.toJson(normalized);
      String previous = preferences.getString(
          NativeBridge.text(4300195033057666324L, -6584412236747148179L), null);
      // commit() writes synchronously and reports success, which the rollback below depends on.
      boolean saved = preferences.edit()
          .putString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), json)
          .commit();
      if (!saved) {
        // Restores the previous value, or removes the key when there was none, so a half-written
        // entry is not left behind.
        SharedPreferences.Editor rollback = preferences.edit();
        if (previous == null) {
          rollback.remove(NativeBridge.text(4300195033057666324L, -6584412236747148179L));
        } else {
          rollback.putString(NativeBridge.text(4300195033057666324L, -6584412236747148179L), previous);
        }
        rollback.commit();
        return null;
      }
      String stored = preferences.getString(
          NativeBridge.text(4300195033057666324L, -6584412236747148179L), null);
      // Caches only what actually reads back, then parses that stored text so the cache matches
      // what later loads will produce.
      if (!json.equals(stored)) {
        return null;
      }
      FilterConfig reloaded = ConfigParser.fromJson(stored);
      cacheConfig(reloaded);
      // Restarts the 1.5 s window so getConfig returns this saved config right away instead of
      // rereading it.
      lastLoadedAtMs = clock.elapsedRealtime();
      return reloaded.copy();
    } catch (RuntimeException exception) {
      GramLog.warn(
          NativeBridge.text(1498445025582079834L, 5077385096684718308L),
          TAG,
          NativeBridge.text(7466021242570102523L, 7487522568107792757L)
              + exception.getClass().getSimpleName());
      return null;
    }
  }

  /**
   * Normalizes in place and caches the object it was given. Callers hand in fresh objects and
   * return copies to keep outside edits from reaching the cache.
   */
  public final FilterConfig cacheConfig(FilterConfig config) {
    config.normalize();
    cachedConfig = config;
    lastRemoteUpdatedAt = cachedConfig.updatedAtEpochMs;
    retryAfterMs = 0L;
    return cachedConfig;
  }
}

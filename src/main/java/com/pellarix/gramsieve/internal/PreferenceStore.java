/*
 * Boolean and int settings kept in one SharedPreferences file, with every key name supplied by
 * NativeBridge.text. Per-id booleans live under one of two prefixes chosen by the secondary flag.
 * Each prefix also has fallback flags split by the sign of the id. On construction, booleans under
 * the non-secondary prefix are copied once to the secondary prefix, guarded by a marker key.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PreferenceStore {
    public final boolean packageMatches;
    public final SharedPreferences prefs;

    static {
        // Each key string used by this class is requested once at class load, and the results are
        // discarded.
        NativeBridge.text(-637283474906086954L, -8035985903828155527L);
        NativeBridge.text(-1821608237302621220L, -4461015557383961393L);
        NativeBridge.text(8948660164537758486L, -4665874902779296493L);
        NativeBridge.text(5273134416021791290L, -3909891265940879833L);
        NativeBridge.text(-282896813387509219L, -7454716634226352843L);
        NativeBridge.text(-6262756730694568774L, -9066516271100219485L);
        NativeBridge.text(7103661149060557909L, -7491684646939095241L);
        NativeBridge.text(2148455561127446635L, 1326625008475628054L);
        NativeBridge.text(2703642491786217891L, 2318700923599617683L);
        NativeBridge.text(-6961923941179595825L, -7584381602448739057L);
        NativeBridge.text(-3012570257355213423L, -7000057858796979378L);
        NativeBridge.text(2430604070252537775L, 5058728883095285157L);
        NativeBridge.text(8594784418906436158L, -1976245399130822695L);
    }

    public PreferenceStore(Context ctx) {
        String pn = ctx.getPackageName();
        // True when the package name equals either of two fixed values. The result only changes
        // the default returned by getDefaultFlag.
        this.packageMatches = NativeBridge.text(-8370724060016370267L, -3099425498388030624L).equals(pn)
                || NativeBridge.text(-3430096723003288177L, 4190525013243789653L).equals(pn);
        SharedPreferences p = ctx.getSharedPreferences(NativeBridge.text(-637283474906086954L, -8035985903828155527L), 0);
        this.prefs = p;
        // Once the marker key exists the copy has already run, so it is skipped.
        if (p.contains(NativeBridge.text(-3012570257355213423L, -7000057858796979378L))) return;
        // One-time migration of boolean entries from the old key prefix to the new one
        Map old = p.getAll();
        SharedPreferences.Editor e = p.edit();
        if (old != null) {
            for (Map.Entry en : (Set<Map.Entry>) old.entrySet()) {
                String k = (String) en.getKey();
                Object v = en.getValue();
                if (!k.startsWith(NativeBridge.text(2430604070252537775L, 5058728883095285157L)) || !(v instanceof Boolean)) continue;
                String nk = NativeBridge.text(8594784418906436158L, -1976245399130822695L) + k.substring(NativeBridge.text(2430604070252537775L, 5058728883095285157L).length());
                // A secondary entry that already exists is never overwritten by the copied value.
                if (!p.contains(nk)) {
                    e.putBoolean(nk, (Boolean) v);
                }
            }
        }
        // The marker is written in the same batch as the copied entries; apply persists them
        // asynchronously.
        e.putBoolean(NativeBridge.text(-3012570257355213423L, -7000057858796979378L), true);
        e.apply();
    }

    public static String keyFor(long id, boolean secondary) {
        StringBuilder sb = new StringBuilder();
        long _a, _b;
        if (secondary) {
            _a = 8594784418906436158L; _b = -1976245399130822695L;
        } else {
            _a = 2430604070252537775L; _b = 5058728883095285157L;
        }
        // The key is the chosen prefix with the id appended; ids 42 and -7 give distinct keys
        // under the same prefix.
        return StringUtil.appendToString(sb, NativeBridge.text(_a, _b), id);
    }

    public static String flagKey(boolean secondary, boolean negativeId) {
        if (secondary) {
            return negativeId ? NativeBridge.text(-6961923941179595825L, -7584381602448739057L) : NativeBridge.text(2703642491786217891L, 2318700923599617683L);
        }
        // Four fallback keys exist, one for each combination of prefix and id sign.
        return negativeId ? NativeBridge.text(2148455561127446635L, 1326625008475628054L) : NativeBridge.text(7103661149060557909L, -7491684646939095241L);
    }

    public final Boolean getBooleanValue(long id, boolean secondary) {
        String k = keyFor(id, secondary);
        SharedPreferences p = this.prefs;
        // null tells an id with no entry apart from one stored as false.
        if (p.contains(k)) return p.getBoolean(k, false);
        return null;
    }

    public final HashMap getAllBooleans(boolean secondary) {
        long _a, _b;
        if (secondary) {
            _a = 8594784418906436158L; _b = -1976245399130822695L;
        } else {
            _a = 2430604070252537775L; _b = 5058728883095285157L;
        }
        String prefix = NativeBridge.text(_a, _b);
        HashMap out = new HashMap();
        Map all = this.prefs.getAll();
        if (all != null) {
            for (Map.Entry en : (Set<Map.Entry>) all.entrySet()) {
                String k = (String) en.getKey();
                Object v = en.getValue();
                if (!k.startsWith(prefix) || !(v instanceof Boolean)) continue;
                String suffix = k.substring(prefix.length());
                Long parsedId = null;
                // A suffix that is not a valid long, such as an empty or alphabetic one, is
                // dropped silently.
                try { parsedId = Long.parseLong(suffix); } catch (NumberFormatException ignored) {}
                if (parsedId != null) {
                    out.put(parsedId, (Boolean) v);
                }
            }
        }
        return out;
    }

    public final HashSet getEnabledIds(boolean secondary) {
        HashSet out = new HashSet();
        for (Map.Entry en : (Set<Map.Entry>) getAllBooleans(secondary).entrySet()) {
            // Id 0 is excluded even when stored as true, which matches isEnabled always returning
            // false for 0.
            if (((Long) en.getKey()).longValue() != 0 && Boolean.TRUE.equals(en.getValue())) {
                out.add((Long) en.getKey());
            }
        }
        return out;
    }

    public final boolean isEnabled(long id, boolean secondary) {
        if (id == 0) return false;
        // A stored per-id value wins. Otherwise the fallback for the id's sign decides: id -5 with
        // no entry reads the negative-id flag for that prefix.
        Boolean b = getBooleanValue(id, secondary);
        if (b != null) return b.booleanValue();
        boolean flag = id < 0;
        return getFlag(secondary, flag);
    }

    public final boolean getFlag(boolean secondary, boolean negativeId) {
        String k = flagKey(secondary, negativeId);
        return this.prefs.getBoolean(k, false);
    }

    public final boolean getDefaultFlag() {
        String k = NativeBridge.text(-282896813387509219L, -7454716634226352843L);
        boolean def = this.packageMatches;
        // If the key is unset, the result falls back to packageMatches.
        return this.prefs.getBoolean(k, def);
    }

    public final void setFlag(boolean secondary, boolean negativeId, boolean value) {
        this.prefs.edit().putBoolean(flagKey(secondary, negativeId), value).apply();
    }

    public final int getLimit() {
        String k = NativeBridge.text(-6262756730694568774L, -9066516271100219485L);
        int raw = this.prefs.getInt(k, 0);
        // The stored value is clamped to 0..1024, so 2000 reads as 1024 and -3 reads as 0.
        return Math.max(0, Math.min(1024, raw));
    }

    public final void setLimit(int limit) {
        // Values outside 0..1024 are not stored; the failure helper is called with an encoded
        // message instead.
        if (limit >= 0 && limit <= 1024) {
            this.prefs.edit().putInt(NativeBridge.text(-6262756730694568774L, -9066516271100219485L), limit).apply();
            return;
        }
        FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(9071549382313848000L, -6425674992258318468L));
    }

    public static void putBooleanMap(SharedPreferences.Editor e, Map m, String prefix) {
        if (m != null) {
            for (Map.Entry en : (Set<Map.Entry>) m.entrySet()) {
                // Entries with a null key or value are skipped, and each key is added to the
                // prefix through its string form. A non-Boolean value throws ClassCastException.
                // Entries are only put into the editor, so the caller must apply or commit.
                if (en.getKey() != null && en.getValue() != null) {
                    e.putBoolean(StringUtil.newBuilder(prefix).append(en.getKey()).toString(), (Boolean) en.getValue());
                }
            }
        }
    }
}

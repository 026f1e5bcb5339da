/*
 * Holds filter rules keyed by string and decides whether a sender id and message text pass them.
 * Each AccountRule pairs a mode with id lists and required and excluded keyword lists. normalize()
 * cleans those fields, allows() checks the id against the mode, and matches() adds keyword checks
 * on text passed through normalizeKeyword. The outer copy() deep-copies every rule and normalizes
 * it. It also drops entries whose key is null or empty or whose rule is null. Mode values and the
 * split and cleanup patterns all come from NativeBridge.text.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AccountFilters {
    /**
     * LinkedHashMap keeps insertion order, and copy() carries that order into the new map.
     */
    public Map<String, AccountRule> accounts = new LinkedHashMap<>();

    public static final class AccountRule {
        /**
         * Default mode; normalize() resets any mode that is neither of the two constants it tests
         * back to this value.
         */
        public String mode = NativeBridge.text(7089321397311552507L, 969479913663557365L);
        public List<Long> blacklist = new ArrayList<>();
        public List<Long> whitelist = new ArrayList<>();
        public List<String> required = new ArrayList<>();
        public List<String> excluded = new ArrayList<>();

        // Keeps each negative id once, in its original order.
        public static ArrayList filterNegativeIds(List<Long> ids) {
            // A null list and null elements both yield nothing; e.g. [-5, 3, -5, null, -2] gives
            // [-5, -2].
            LinkedHashSet<Long> result = new LinkedHashSet<>();
            if (ids != null) {
                for (Long id : ids) {
                    if (id != null && id < 0) {
                        result.add(id);
                    }
                }
            }
            return new ArrayList<>(result);
        }

        /**
         * The lists are copied rather than shared, so edits to the copy never reach this rule;
         * normalize() then turns null lists into empty ones.
         */
        public final AccountRule copy() {
            AccountRule c = new AccountRule();
            c.mode = mode;
            c.blacklist = blacklist == null ? null : new ArrayList<>(blacklist);
            c.whitelist = whitelist == null ? null : new ArrayList<>(whitelist);
            c.required = required == null ? null : new ArrayList<>(required);
            c.excluded = excluded == null ? null : new ArrayList<>(excluded);
            c.normalize();
            return c;
        }

        /**
         * Afterwards mode is one of the recognised constants and all four lists are non-null and
         * deduplicated, which allows() and matches() rely on.
         */
        public final void normalize() {
            if (!NativeBridge.text(8184672863208980076L, 2594172930598156002L).equals(mode) && !NativeBridge.text(3959812388329795178L, -1711115413504779798L).equals(mode)) {
                mode = NativeBridge.text(7089321397311552507L, 969479913663557365L);
            }
            blacklist = filterNegativeIds(blacklist);
            whitelist = filterNegativeIds(whitelist);
            // Joins the entries into one string and splits it again through splitKeywords, so each
            // part is normalized, empty parts are dropped and repeats are kept once.
            required = splitKeywords(required == null ? "" : String.join(NativeBridge.text(-2129817505249663348L, -6612341948930929979L), required));
            excluded = splitKeywords(excluded == null ? "" : String.join(NativeBridge.text(-2129817505249663348L, -6612341948930929979L), excluded));
        }

        /**
         * In the mode tested first, only whitelisted ids pass; in the other recognised mode,
         * blacklisted ids fail; any other mode lets every id through.
         */
        public final boolean allows(long userId) {
            if (NativeBridge.text(3959812388329795178L, -1711115413504779798L).equals(mode)) {
                return whitelist.contains(userId);
            }
            return !NativeBridge.text(8184672863208980076L, 2594172930598156002L).equals(mode) || !blacklist.contains(userId);
        }

        /**
         * Expects normalize() to have run, since required and excluded are iterated without null
         * checks and compared as already-normalized keywords.
         */
        public final boolean matches(long userId, String keyword, String text) {
            if (!allows(userId)) {
                return false;
            }
            String normalizedText = normalizeKeyword(text);
            String normalizedKeyword = normalizeKeyword(keyword);
            // An empty keyword never matches, even though every string contains the empty string.
            if (normalizedKeyword.isEmpty() || !normalizedText.contains(normalizedKeyword)) {
                return false;
            }
            // Every required keyword must appear, and then no excluded keyword may appear.
            for (String requiredKeyword : required) {
                if (!normalizedText.contains(requiredKeyword)) {
                    return false;
                }
            }
            for (String excludedKeyword : excluded) {
                if (normalizedText.contains(excludedKeyword)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Null input yields an empty list; parts that normalize to empty are dropped and repeats are
     * kept once in first-seen order.
     */
    public static ArrayList splitKeywords(String raw) {
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (raw != null) {
            for (String part : raw.split(NativeBridge.text(6946992772842023526L, -4055659230692174281L))) {
                String keyword = normalizeKeyword(part);
                if (!keyword.isEmpty()) {
                    result.add(keyword);
                }
            }
        }
        return new ArrayList<>(result);
    }

    /**
     * Applies NFKC, lowercases with Locale.ROOT so the result does not depend on the device
     * locale, then applies two pattern replacements and a trim; null becomes an empty string.
     */
    public static String normalizeKeyword(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFKC)
                .toLowerCase(Locale.ROOT)
                .replaceAll(NativeBridge.text(8709234011179923197L, 7431066459632917762L), "")
                .replaceAll(NativeBridge.text(6571820289483563166L, 4922429644588113544L), NativeBridge.text(8594001009369170275L, 1167867269220238512L))
                .trim();
    }

    public final AccountFilters copy() {
        AccountFilters c = new AccountFilters();
        if (accounts != null) {
            accounts.forEach((key, value) -> c.accounts.put(key, value == null ? null : value.copy()));
        }
        // The second pass keeps only entries with a non-empty key and a non-null rule, so the
        // returned map holds only normalized rules.
        Map<String, AccountRule> safe = new LinkedHashMap<>();
        if (c.accounts != null) {
            c.accounts.forEach((key, value) -> {
                if (key != null && !key.isEmpty() && value != null) {
                    value.normalize();
                    safe.put(key, value);
                }
            });
        }
        c.accounts = safe;
        return c;
    }
}

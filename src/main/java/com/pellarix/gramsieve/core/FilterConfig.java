/*
 * Holds the whole filter configuration as a mutable tree of public fields, with deep copying and
 * in-place repair. copy builds a new config whose rule lists and chat rule sets are new objects
 * and whose feature settings come from their own copy methods, so editors can change the copy and
 * save it without touching the original. normalize makes lists, the action and the feature
 * settings non-null and drops empty chats, which FilterEvaluator's list copying depends on. Chats
 * are keyed by Long.toString of the dialog id, so findChat and getOrCreateChat must build keys the
 * same way.
 */
package com.pellarix.gramsieve.core;

import com.pellarix.gramsieve.internal.AccountFilters;
import com.pellarix.gramsieve.internal.ChannelAlerts;
import com.pellarix.gramsieve.internal.Enhancements;
import com.pellarix.gramsieve.internal.TranslationTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole filter configuration: global rules and exclusions, per-chat rule sets keyed by the
 * chat id's decimal string, and the feature settings stored beside them.
 */
public final class FilterConfig {
    /**
     * copy carries this over unchanged; normalize never touches it.
     */
    public int schemaVersion = 3;
    public boolean enabled = true;
    public boolean debugLogging;
    public long updatedAtEpochMs;
    public String appLanguageTag = "";
    /**
     * HIDE is also what normalize restores for a null action and what FilterEvaluator falls back
     * to.
     */
    public Action action = Action.HIDE;
    public ArrayList<RuleEntry> globalRules = new ArrayList<>();
    public ArrayList<RuleEntry> globalExclusions = new ArrayList<>();
    /**
     * Keys are decimal strings, e.g. dialog -1001234 is stored under "-1001234"; a LinkedHashMap
     * keeps insertion order, and copy keeps that order too.
     */
    public Map<String, ChatRule> chatRules = new LinkedHashMap<>();
    public Enhancements enhancements = new Enhancements();
    public ChannelAlerts channelAlerts = new ChannelAlerts();
    public TranslationTable translation = new TranslationTable();
    public AccountFilters search = new AccountFilters();

    public enum Action { HIDE, COLLAPSE, DEBUG_MARK }

    public enum RuleMode { KEYWORD, REGEX }

    /**
     * ANY makes the evaluator try text, caption, buttons, sender and chat name in turn, stopping
     * at the first hit.
     */
    public enum RuleTarget { ANY, TEXT, CAPTION, BUTTONS, SENDER, CHAT }

    /**
     * The id is what FilterEvaluator reports for the deciding rule, so it should be unique within
     * a config.
     */
    public static final class RuleEntry {
        public String id = "";
        public boolean enabled = true;
        public boolean caseSensitive;
        public RuleMode mode = RuleMode.KEYWORD;
        public RuleTarget target = RuleTarget.ANY;
        public String pattern = "";

        /**
         * Every field is a primitive, an enum or a String, so the copy shares no mutable state
         * with this entry.
         */
        public RuleEntry copy() {
            RuleEntry copy = new RuleEntry();
            copy.id = id;
            copy.enabled = enabled;
            copy.caseSensitive = caseSensitive;
            copy.mode = mode;
            copy.target = target;
            copy.pattern = pattern;
            return copy;
        }

        /**
         * Null fields take their defaults and the pattern is trimmed.
         */
        public void sanitize() {
            if (id == null) id = "";
            if (mode == null) mode = RuleMode.KEYWORD;
            if (target == null) target = RuleTarget.ANY;
            // E.g. "  spam " becomes "spam"; a null or blank pattern becomes "", which never
            // matches.
            pattern = pattern == null ? "" : pattern.trim();
        }
    }

    /**
     * The rules and exclusions of one chat.
     */
    public static final class ChatRule {
        public boolean enabled = true;
        public ArrayList<RuleEntry> rules = new ArrayList<>();
        public ArrayList<RuleEntry> exclusions = new ArrayList<>();

        /**
         * copyRules turns a null list into an empty one, so a copied ChatRule never has null
         * lists.
         */
        public ChatRule copy() {
            ChatRule copy = new ChatRule();
            copy.enabled = enabled;
            copy.rules = copyRules(rules);
            copy.exclusions = copyRules(exclusions);
            return copy;
        }

        /**
         * A null list counts as empty; enabled plays no part, so a disabled chat with rules is
         * kept by normalize.
         */
        public boolean isEmpty() {
            return (rules == null || rules.isEmpty()) && (exclusions == null || exclusions.isEmpty());
        }
    }

    /**
     * Unlike normalize, null feature settings stay null in the copy; null chat values are kept as
     * null entries.
     */
    public FilterConfig copy() {
        FilterConfig copy = new FilterConfig();
        copy.schemaVersion = schemaVersion;
        copy.enabled = enabled;
        copy.debugLogging = debugLogging;
        copy.updatedAtEpochMs = updatedAtEpochMs;
        copy.appLanguageTag = appLanguageTag;
        copy.action = action;
        copy.globalRules = copyRules(globalRules);
        copy.globalExclusions = copyRules(globalExclusions);
        copy.chatRules = new LinkedHashMap<>();
        if (chatRules != null) {
            for (Map.Entry<String, ChatRule> chat : chatRules.entrySet()) {
                copy.chatRules.put(chat.getKey(), chat.getValue() == null ? null : chat.getValue().copy());
            }
        }
        copy.enhancements = enhancements == null ? null : enhancements.copy();
        copy.channelAlerts = channelAlerts == null ? null : channelAlerts.copy();
        copy.translation = translation == null ? null : translation.copy();
        copy.search = search == null ? null : search.copy();
        return copy;
    }

    /**
     * Only looks up and never creates, so a missing chat gives null.
     */
    public ChatRule findChat(long dialogId) {
        return chatRules == null ? null : chatRules.get(Long.toString(dialogId));
    }

    public ChatRule getOrCreateChat(long dialogId) {
        if (chatRules == null) chatRules = new LinkedHashMap<>();
        // Adds an empty, enabled ChatRule when absent; if nothing is added to it, the next
        // normalize removes it again.
        return chatRules.computeIfAbsent(Long.toString(dialogId), key -> new ChatRule());
    }

    /**
     * Fills every null part with its default, drops null rules and sanitizes the rest, and drops
     * chats that hold no rules.
     */
    public void normalize() {
        if (action == null) action = Action.HIDE;
        if (appLanguageTag == null) appLanguageTag = "";
        globalRules = normalizeRules(globalRules);
        globalExclusions = normalizeRules(globalExclusions);
        if (chatRules == null) chatRules = new LinkedHashMap<>();
        // An explicit iterator allows removal while looping; removing through the map inside a
        // for-each would throw ConcurrentModificationException.
        for (Iterator<ChatRule> chats = chatRules.values().iterator(); chats.hasNext(); ) {
            ChatRule chat = chats.next();
            if (chat != null) {
                chat.rules = normalizeRules(chat.rules);
                chat.exclusions = normalizeRules(chat.exclusions);
            }
            // Runs after the lists are normalized, so a chat whose lists held only nulls ends up
            // empty and is dropped.
            if (chat == null || chat.isEmpty()) chats.remove();
        }
        if (enhancements == null) enhancements = new Enhancements();
        if (channelAlerts == null) channelAlerts = new ChannelAlerts();
        if (translation == null) translation = new TranslationTable();
        if (search == null) search = new AccountFilters();
    }

    /**
     * Lowercases a BCP 47 tag with '-' separators; null or blank gives "".
     */
    public static String normalizeLanguageTag(String tag) {
        return TranslationTable.normalizeLanguage(tag);
    }

    static ArrayList<RuleEntry> copyRules(List<RuleEntry> rules) {
        // A null list gives a fresh empty list; otherwise RuleLists builds the result.
        return rules == null ? new ArrayList<>() : RuleLists.copyRules(rules);
    }

    static ArrayList<RuleEntry> normalizeRules(List<RuleEntry> rules) {
        // The result is a new list, but it holds the same RuleEntry objects, sanitized in place;
        // null entries are skipped.
        ArrayList<RuleEntry> result = new ArrayList<>();
        if (rules != null) {
            for (RuleEntry rule : rules) {
                if (rule != null) {
                    rule.sanitize();
                    result.add(rule);
                }
            }
        }
        return result;
    }
}

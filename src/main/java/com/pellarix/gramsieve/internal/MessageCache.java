/*
 * Stores a JSON list of recent message entries (id, sanitized preview, save time) per dialog and
 * topic in one SharedPreferences file. The public reads and writes synchronize on the instance.
 * For topic 0, an int key per dialog holds the id of the newest entry, and addToIndexSet adds ids
 * to a string-set key per dialog. migrateLegacy builds the topic-0 list from the int key and
 * pattern-matched keys; getEntries runs it only for topic 0, while addEntry and clearEntries run
 * it for every topic. Keys join fixed prefix strings with the topic and dialog ids.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class MessageCache {
    /**
     * Element list type that gson uses to parse stored lists.
     */
    public static final Type listType;
    public static final JsonCodec gson;
    /**
     * The one preferences file that holds every key of this cache.
     */
    public final SharedPreferences prefs;

    static {
        NativeBridge.text(1167181641910078018L, -4269901075130635378L);
        NativeBridge.text(-3833104280136216096L, 5464039345039945457L);
        gson = new JsonCodec();
        listType = (new TypeTokenFactory()).type;
    }

    public MessageCache(Context context) {
        // Mode 0 opens the file as private to the app.
        this.prefs = context.getSharedPreferences(NativeBridge.text(1167181641910078018L, -4269901075130635378L), 0);
    }

    public synchronized List getEntries(int topicId, long dialogId) {
        // Negative topics and dialog id 0 read as an empty list.
        if (topicId < 0) {
            return Collections.emptyList();
        } else if (dialogId == 0L) {
            return Collections.emptyList();
        } else {
            topicId = Math.max(0, topicId);
            if (topicId == 0) {
                this.migrateLegacy(dialogId);
            }

            ArrayList entries = parseEntries(this.prefs.getString(entryKey(topicId, dialogId), ""));
            // Sorted descending by the key from FileTimestampKey, and returned as a list that
            // cannot be modified.
            entries.sort(Comparator.comparingLong(new FileTimestampKey(0)).reversed());
            return Collections.unmodifiableList(entries);
        }
    }

    public synchronized void addEntry(int topicId, int messageId, long dialogId, String preview) {
        if (topicId < 0) {
            return;
        }
        // Dialog id 0, or a message id of 0 or less, is ignored.
        if (dialogId != 0L && messageId > 0) {
            topicId = Math.max(0, topicId);
            this.migrateLegacy(dialogId);
            ArrayList entries = parseEntries(this.prefs.getString(entryKey(topicId, dialogId), ""));
            // Checked before the list changes. For topic 0 it tells whether the stored newest id
            // is still in the list. Other topics search for id 0, which parsed entries never have,
            // so for them the flag is false.
            boolean hasLatest = containsMessage(topicId == 0 ? this.prefs.getInt(countKey(dialogId), 0) : 0, entries);
            // Entries matched by a DialogIdPredicate built from the message id are removed before
            // the new entry goes to the front.
            entries.removeIf(new DialogIdPredicate(messageId, 0));
            BufferedMessage entry = new BufferedMessage();
            entry.messageId = messageId;
            entry.preview = sanitizePreview(preview);
            entry.savedAtEpochMs = System.currentTimeMillis();
            entries.add(0, entry);
            ArrayList kept;
            // The list is capped at 50 entries; for example, 50 stored entries plus the new one
            // give 51, and the last entry is dropped.
            if (entries.size() > 50) {
                kept = new ArrayList(entries.subList(0, 50));
            } else {
                kept = entries;
            }

            this.saveEntries(topicId, dialogId, kept, hasLatest);
        } else {
            return;
        }
    }

    public synchronized void clearEntries(int topicId, long dialogId) {
        if (topicId < 0) {
            return;
        }
        if (dialogId != 0L) {
            topicId = Math.max(0, topicId);
            this.migrateLegacy(dialogId);
            SharedPreferences.Editor editor = this.prefs.edit();
            // Topic 0 keeps its key with an empty list, so migrateLegacy sees the key and does not
            // rebuild the list. The newest-id key is removed only if that id was in the cleared
            // list.
            if (topicId == 0) {
                int latestId = this.prefs.getInt(countKey(dialogId), 0);
                boolean latestCached = latestId > 0 && containsMessage(latestId, parseEntries(this.prefs.getString(entryKey(0, dialogId), "")));
                editor.putString(entryKey(0, dialogId), gson.toJson(Collections.emptyList()));
                if (latestCached) {
                    editor.remove(countKey(dialogId));
                }
            } else {
                // Other topics lose their key entirely.
                editor.remove(entryKey(topicId, dialogId));
            }

            editor.apply();
        } else {
            return;
        }
    }

    /**
     * Null or blank input, or input whose parsing throws a RuntimeException, gives an empty list.
     * Null entries and ids of 0 or less are dropped, and kept previews are sanitized again.
     */
    public static ArrayList parseEntries(String json) {
        if (json != null) {
            int length = json.length();
            int codePoint;

            // The loop only looks for the first non-whitespace code point; once one is found, the
            // whole string is parsed.
            for (int index = 0; index < length; index += Character.charCount(codePoint)) {
                codePoint = json.codePointAt(index);
                // Only parse when the string is not blank
                if (!Character.isWhitespace(codePoint)) {
                    ArrayList entries = new ArrayList();

                    try {
                        List parsed = (List) gson.fromJson(json, new TypeToken(listType));
                        if (parsed != null) {
                            for (BufferedMessage entry : (List<BufferedMessage>) parsed) {
                                if (entry != null && entry.messageId > 0) {
                                    entry.preview = sanitizePreview(entry.preview);
                                    entries.add(entry);
                                }
                            }
                        }

                        return entries;
                    } catch (RuntimeException e) {
                        return new ArrayList();
                    }
                }
            }
        }

        return new ArrayList();
    }

    /**
     * Acts only when the topic-0 key is absent and the newest-id key holds a positive id.
     */
    public final void migrateLegacy(long dialogId) {
        String mainKey = entryKey(0, dialogId);
        if (this.prefs.contains(mainKey)) {
            return;
        }
        int latestId = this.prefs.getInt(countKey(dialogId), 0);
        if (latestId <= 0) {
            return;
        }
        ArrayList entries = new ArrayList();
        boolean found = false;
        Pattern keyPattern = Pattern.compile(NativeBridge.text(8640098732130994661L, -861694106137777119L) + dialogId);
        // Searches every stored key matching the dialog's pattern for a list that contains the
        // newest id.
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && keyPattern.matcher(key).matches() && value instanceof String
                    && containsMessage(latestId, parseEntries((String) value))) {
                found = true;
                break;
            }
        }

        // If no such list is found, a placeholder holding that id with an empty preview becomes
        // the topic-0 list.
        if (!found) {
            BufferedMessage placeholder = new BufferedMessage();
            placeholder.messageId = latestId;
            placeholder.preview = "";
            entries.add(placeholder);
        }

        String json = gson.toJson(entries);
        SharedPreferences.Editor editor = this.prefs.edit().putString(mainKey, json);
        // With a placeholder, the newest-id key is rewritten to the same id. When the id was found
        // elsewhere, the topic-0 list is written empty and the id is added to the index set.
        if (!entries.isEmpty()) {
            editor.putInt(countKey(dialogId), ((BufferedMessage) entries.get(0)).messageId);
        } else if (found) {
            this.addToIndexSet(editor, dialogId, latestId);
        }

        editor.apply();
    }

    /**
     * Only topic 0 with a non-empty list touches the extra keys. If the previous newest id was not
     * in the list, it goes into the index set, and then the newest-id key takes the first entry's
     * id.
     */
    public final void saveEntries(int topicId, long dialogId, ArrayList entries, boolean validEntryExists) {
        String value = gson.toJson(entries);
        SharedPreferences.Editor editor = this.prefs.edit().putString(entryKey(topicId, dialogId), value);
        if (topicId == 0 && !entries.isEmpty()) {
            int cached = this.prefs.getInt(countKey(dialogId), 0);
            if (cached > 0 && !validEntryExists) {
                this.addToIndexSet(editor, dialogId, cached);
            }

            editor.putInt(countKey(dialogId), ((BufferedMessage) entries.get(0)).messageId);
        }

        editor.apply();
    }

    /**
     * Negative topic ids are clamped to 0 in the key.
     */
    public static String entryKey(int topicId, long dialogId) {
        return StringBuilders.appendLongAndBuild(new StringBuilder().append(NativeBridge.text(-3833104280136216096L, 5464039345039945457L))
                .append(Math.max(0, topicId)), NativeBridge.text(-1928328699499402676L, 4077163349581438281L), dialogId);
    }

    public static String countKey(long dialogId) {
        return StringBuilders.appendLongAndBuild(new StringBuilder(), NativeBridge.text(-375399070097659625L, 2625555163127754879L), dialogId);
    }

    /**
     * Linear search by id; returns false for an empty list.
     */
    public static boolean containsMessage(int messageId, ArrayList entries) {
        Iterator iterator = entries.iterator();

        do {
            if (!iterator.hasNext()) {
                return false;
            }
        } while (((BufferedMessage) iterator.next()).messageId != messageId);

        return true;
    }

    /**
     * Null becomes empty. Line breaks become spaces, the text is trimmed and a pattern replacement
     * is applied. Text longer than 96 chars is cut to 95 with a fixed suffix appended.
     */
    public static String sanitizePreview(String text) {
        if (text == null) {
            return "";
        } else {
            String s = text.replace('\n', ' ').replace('\r', ' ');

            s = s.trim();
            s = s.replaceAll(NativeBridge.text(-6495045772245378273L, 7097632224111952122L), NativeBridge.text(8594001009369170275L, 1167867269220238512L));
            if (s.length() <= 96) {
                return s;
            }
            return StringBuilders.appendTextAndBuild(6714842776510134028L, 4705246886587946438L, new StringBuilder().append(s.substring(0, 95)));
        }
    }

    public final void addToIndexSet(SharedPreferences.Editor editor, long dialogId, int messageId) {
        if (messageId <= 0) {
            return;
        } else {
            String key = StringBuilders.appendLongAndBuild(new StringBuilder(), NativeBridge.text(-415555026939550625L, -4169242031938820140L), dialogId);
            // A new HashSet is written because the set returned by getStringSet must not be
            // changed in place. The write lands in the caller's editor and takes effect when the
            // caller applies it.
            Set currentSet = this.prefs.getStringSet(key, Collections.emptySet());
            HashSet newSet = new HashSet(currentSet);
            newSet.add(String.valueOf(messageId));
            editor.putStringSet(StringBuilders.appendLongAndBuild(new StringBuilder(), NativeBridge.text(-415555026939550625L, -4169242031938820140L), dialogId), newSet);
        }
    }
}

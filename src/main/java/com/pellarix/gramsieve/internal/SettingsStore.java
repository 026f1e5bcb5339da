/*
 * Reads and writes a SnapshotState2 as JSON with one shared codec, built in the static block with
 * escapeHtml off. load returns a fresh default state for null prefs, a missing or whitespace-only
 * string, a null parse result, or any RuntimeException. Otherwise it returns the parsed state
 * after normalizing it. save normalizes the given state and returns its JSON without writing it
 * anywhere.
 */
package com.pellarix.gramsieve.internal;

import android.content.SharedPreferences;

import com.pellarix.gramsieve.protection.NativeBridge;

// 以 JSON 读写保存在 SharedPreferences 中的 SnapshotState2。
public abstract class SettingsStore {
    public static final JsonCodec gson;

    static {
        // 这两次调用的返回值未被使用
        NativeBridge.text(5880332613879754521L, 6026399997580669471L);
        NativeBridge.text(6383803016806198762L, -6833780358507247515L);
        JsonCodecBuilder builder = new JsonCodecBuilder();
        builder.escapeHtml = false;
        gson = builder.build();
    }

    public static SnapshotState2 load(SharedPreferences prefs) {
        if (prefs == null) {
            return new SnapshotState2();
        }
        // The preference key is the same text produced in the static block, and an absent key
        // yields null.
        String saved = prefs.getString(NativeBridge.text(6383803016806198762L, -6833780358507247515L), null);
        try {
            SnapshotState2 loadedState = readSnapshotState2(saved);
            if (loadedState == null) {
                return new SnapshotState2();
            }
            loadedState.normalize();
            return loadedState;
        } catch (RuntimeException ex) {
            return new SnapshotState2();
        }
    }

    public static String save(SnapshotState2 state) {
        // normalize mutates the caller's object before it is serialized.
        state.normalize();
        return gson.toJson(state);
    }

    // 为 null 或只含空白字符时返回新的默认状态
    private static SnapshotState2 readSnapshotState2(String saved) {
        if (saved != null) {
            int length = saved.length();
            int codePoint;
            // The scan steps by code point, so surrogate pairs are read as one character. The
            // first non-whitespace code point triggers a parse of the whole string, so "  \n"
            // gives a default state while " {}" is parsed.
            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                codePoint = saved.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    return (SnapshotState2) gson.fromJson(saved, new TypeToken<>(SnapshotState2.class));
                }
            }
        }
        return new SnapshotState2();
    }
}

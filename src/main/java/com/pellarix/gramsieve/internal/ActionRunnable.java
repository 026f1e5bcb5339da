/*
 * Runs one of several actions on a FilterHolder, picked by the integer code given at construction.
 * This lets one Runnable class be posted for many jobs: a status refresh, a content update,
 * showing the keyboard, reopening, clearing the filter configuration, starting a text selection
 * menu, saving a chat override, saving the enabled flag, saving a numeric limit, or a conditional
 * page reload. Every branch works only on state reached through owner. Several branches skip their
 * work when owner is detached, destroyed or missing a needed view.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.ActionMode;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Map;

public final class ActionRunnable implements Runnable {
    /**
     * Branch selector for run(): codes 0 to 8 have their own cases and any other value takes the
     * default branch.
     */
    public final int action;
    /**
     * Holder whose views, settings and callbacks every branch works on.
     */
    public final FilterHolder owner;

    public ActionRunnable(final FilterHolder filterHolder, final int i) {
        this.action = i;
        this.owner = filterHolder;
    }

    @Override
    public final void run() {
        FilterHolder owner = this.owner;
        switch (this.action) {
            case 0:
                owner.refreshStatus();
                return;
            case 1:
                owner.updateContent();
                return;
            case 2:
                // Show the soft keyboard only while the input is focused and visible
                if (owner.searchInput.hasFocus() && owner.searchInput.isShown()) {
                    InputMethodManager inputMethodManager = owner.context.getSystemService(InputMethodManager.class);
                    if (inputMethodManager != null) {
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT; a null manager leaves the
                        // keyboard hidden without error.
                        inputMethodManager.showSoftInput(owner.searchInput, 1);
                    }
                }
                return;
            case 3:
                // Acts only while a view is attached and this holder is still the one stored in
                // FilterHolder.current, so a runnable posted for an older holder does nothing.
                if (owner.attachedView != null && FilterHolder.current.get() == owner) {
                    // The page and a copy of the history are taken before reopen so they can be
                    // put onto the new holder afterwards.
                    String page = owner.currentPage;
                    ArrayList history = new ArrayList<>(owner.history);
                    if (FilterHolder.reopen(owner.context, owner.host, owner.anchor, owner.chatTitle, owner.dialogId,
                            owner.chatType, owner.account, owner.settings, owner.source, owner.callback,
                            owner.overrides, owner.configAccess, owner.onChanged, owner.onDismiss,
                            owner.initialQuery, owner.initialScroll, owner.compactMode, owner.origin)) {
                        // Restore the page and its history on the reopened instance
                        FilterHolder reopened = (FilterHolder) FilterHolder.current.get();
                        // History is replaced only when the new holder knows the saved page key;
                        // otherwise it keeps its own page and history. Nothing is restored when
                        // reopen returns false.
                        if (reopened != null && reopened.pages.containsKey(page)) {
                            reopened.history.clear();
                            reopened.history.addAll(history);
                            reopened.openPage(page);
                        }
                    }
                }
                return;
            case 4: {
                String language = owner.language;
                Context context = owner.context;
                ConfigAccess access = owner.configAccess;
                FilterConfig config = ((ModuleHost) access.host).configLoader.load((Context) access.context);
                // Counts are taken before the configuration is cleared, so the log reports what
                // was removed; for example 3 global rules and 2 exclusions give total 5. A null
                // chatRules map counts as 0.
                int ruleCount = FilterHolder.countEntries(config.globalRules);
                int total = FilterHolder.countEntries(config.globalExclusions) + ruleCount;
                Map<String, FilterConfig.ChatRule> chatRules = config.chatRules;
                int chatCount = chatRules == null ? 0 : chatRules.size();
                try {
                    // Clearing goes through ConfigAccess.update with ClearConfigTransform; if it
                    // or any later step throws, the catch below reports the error and the holder
                    // stays open.
                    access.update(new ClearConfigTransform());
                    Runnable onChanged = owner.onChanged;
                    if (onChanged != null) {
                        onChanged.run();
                    }
                    GramLog.info(NativeBridge.text(1498445025582079834L, 5077385096684718308L),
                            NativeBridge.text(-5285841803807726790L, -4325445856428083543L),
                            NativeBridge.text(1623143128649141740L, -9209450271324723452L) + total
                            + NativeBridge.text(3395803204237466190L, 6713871730344400834L) + chatCount);
                    // Toast duration 0 is LENGTH_SHORT; Texts.pick chooses one of three texts by
                    // language.
                    Toast.makeText(context,
                            Texts.pick(NativeBridge.text(405955262762315757L, 668649237300487904L),
                            NativeBridge.text(-8761462130375330233L, -4422766578245089777L),
                            NativeBridge.text(4430951459535543401L, -8015343250541928699L), language), 0).show();
                    // Closing comes last, so it happens only after the clear, the callback, the
                    // log and the toast have all succeeded.
                    owner.close();
                } catch (Throwable e) {
                    GramLog.error(NativeBridge.text(1498445025582079834L, 5077385096684718308L),
                            NativeBridge.text(-5285841803807726790L, -4325445856428083543L),
                            NativeBridge.text(8746949568777794333L, 2128496698398041011L), e);
                    // The failure toast uses LENGTH_LONG (1) and appends the exception's class
                    // name to the message.
                    Toast.makeText(context,
                            Texts.pick(NativeBridge.text(594097088260502798L, -2197372351426640854L),
                            NativeBridge.text(-255874296319050511L, -8128844722219736832L),
                            NativeBridge.text(-4428020195388870039L, 786922763356240664L), language)
                            + IntegrityCheck.className(e.getClass()), 1).show();
                }
                return;
            }
            case 5: {
                EditText editor = owner.textEditor;
                // Needs an attached view, an editor and a non-empty selection: start must be at
                // least 0 and end strictly after start.
                if (owner.attachedView != null && editor != null && editor.getSelectionStart() >= 0
                        && editor.getSelectionEnd() > editor.getSelectionStart()) {
                    // Reflectively reads a field of the editor, then a field of that object, and
                    // calls a no-argument method on the result.
                    ReflectUtil.invokeMethod(ReflectUtil.getField(ReflectUtil.getField(editor,
                            NativeBridge.text(2499124995764388047L, -3547227623379820237L)),
                            NativeBridge.text(319438524798096609L, 6235455615617456760L)),
                            NativeBridge.text(-1110677346227780999L, 9112183965611764229L), new Class[0]);
                    // Type 1 is ActionMode.TYPE_FLOATING; the returned mode is stored only when
                    // non-null, so an earlier mode is kept if none starts.
                    if (!owner.suppressActionMode) {
                        ActionMode mode = editor.startActionMode(new EditorActionModeCallback(owner, 1), 1);
                        if (mode != null) {
                            owner.actionMode = mode;
                        }
                    }
                }
                return;
            }
            case 6: {
                int account = owner.account;
                ChatOverrides overrides = owner.overrides;
                long dialogId = owner.dialogId;
                // Nothing is saved once the holder is destroyed, without an overrides store or a
                // radio group, or for dialog id 0.
                if (!owner.destroyed && overrides != null) {
                    RadioGroup group = owner.modeGroup;
                    if (group != null && dialogId != 0L) {
                        Object mode = FilterHolder.selectedMode(group);
                        // ENABLED stores true, DISABLED stores false, and any other selection,
                        // including none, removes the chat's override.
                        if (mode == FilterMode.ENABLED) {
                            overrides.setOverride(account, dialogId, true);
                        } else if (mode == FilterMode.DISABLED) {
                            overrides.setOverride(account, dialogId, false);
                        } else {
                            overrides.clearOverride(account, dialogId);
                        }
                        // The override list is refreshed after every write so it shows the new
                        // state.
                        owner.refreshOverrides();
                    }
                }
                return;
            }
            case 7: {
                PreferenceStore settings = owner.settings;
                boolean checked = owner.enabledToggle.isChecked();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                settings.prefs.edit().putBoolean(NativeBridge.text(-282896813387509219L, -7454716634226352843L), checked)
                        .apply();
                return;
            }
            case 8: {
                EditText input = owner.limitInput;
                PreferenceStore settings = owner.settings;
                // The stored limit is the fallback: empty, null or non-numeric text keeps it. For
                // example " 2000" saves 1024, "-5" saves 0, and "abc" saves the old value again.
                int limit = settings.getLimit();
                try {
                    limit = Integer.parseInt((input != null && input.getText() != null ? input.getText().toString() : "")
                            .trim());
                } catch (NumberFormatException e) {}
                // Keep the stored value within 0..1024
                settings.setLimit(Math.max(0, Math.min(1024, limit)));
                return;
            }
            default:
                // The pending-refresh flag is cleared before the check, so it is reset even when
                // no reload happens.
                owner.refreshPending = false;
                // Calling equals on the constant means a null currentPage gives false instead of
                // throwing.
                if (NativeBridge.text(-4419581619398034553L, -7213100901821225516L).equals(owner.currentPage)) {
                    owner.reloadCurrentPage();
                }
                return;
        }
    }
}

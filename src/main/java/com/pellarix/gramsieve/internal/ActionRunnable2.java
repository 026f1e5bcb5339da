/*
 * Runs one mode-editor action on a ModeController, reading and writing its fields directly: items,
 * filter, total, valid, adapter and applyButton. Actions that edit input call collectInput before
 * setting applyButton from valid, so the button follows the latest validation. Apply hands total
 * and a copy of the filter to eventSink, then disables the button until another edit revalidates.
 * The chat list keeps c.items as the full loaded list and shows the subset filtered by showMatches
 * in the adapter.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The mode editor's button and watcher actions, chosen by kind: 0 reloads the chats and lists
 * those matching the name, 1 picks the chosen chat, 2 edits the current mode's chat list, 3
 * revalidates the keywords, 4 applies, 5 and 6 page back and forward, 7 rebuilds the list after
 * the name changed.
 */
public final class ActionRunnable2 implements Runnable {
    public final ModeController controller;
    public final int kind;

    public ActionRunnable2(ModeController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        ModeController c = controller;
        switch (kind) {
            case 0: {
                // Without a loader the reload does nothing.
                if (c.loader == null) return;
                try {
                    List<Item> fresh = c.loader.loadItems();
                    // Items are replaced only after loadItems returns, so a failed load leaves the
                    // previous list in place.
                    c.items.clear();
                    c.items.addAll(fresh);
                } catch (Exception error) {
                    // On failure the loader is set to ERROR and the status shows a message chosen
                    // by text direction followed by the exception message; the list is not
                    // refiltered.
                    c.loader.setLevel(LogLevel2.ERROR);
                    c.statusText.setText(SharedHelpers.selectByDirection(NativeBridge.text(-5982327097466599590L, -7445167837667199528L), NativeBridge.text(8388388619252106793L, 7302664760149174802L), NativeBridge.text(6759204298845545024L, -3312318551722684813L), c.locale) + error.getMessage());
                    return;
                }
                showMatches(c);
                return;
            }
            case 1:
                // Single choice: only the first chosen string is used, parsed as a chat id into
                // total.
                c.showPicker(false, null, chosen -> {
                    if (chosen == null || chosen.isEmpty()) return;
                    c.total = Long.parseLong(chosen.get(0));
                    c.updateLabels();
                    c.applyButton.setEnabled(c.valid);
                    c.adapter.notifyDataSetChanged();
                });
                return;
            case 2: {
                // The picker writes the final selection back into current before calling onDone.
                boolean blacklist = NativeBridge.text(8184672863208980076L, 2594172930598156002L).equals(c.filter.mode);
                ArrayList<String> current = new ArrayList<>();
                for (Long id : blacklist ? c.filter.blacklist : c.filter.whitelist) current.add(String.valueOf(id));
                c.showPicker(true, current, chosen -> {
                    ArrayList<Long> ids = new ArrayList<>();
                    for (String id : chosen != null ? chosen : current) ids.add(Long.parseLong(id));
                    // The chosen list replaces the old one rather than being merged into it.
                    if (blacklist) c.filter.blacklist = ids; else c.filter.whitelist = ids;
                    c.collectInput();
                    c.applyButton.setEnabled(c.valid);
                    c.updateLabels();
                });
                return;
            }
            case 3:
                c.collectInput();
                c.applyButton.setEnabled(c.valid);
                c.refresh();
                return;
            case 4:
                c.collectInput();
                // Invalid input is not sent; refresh redraws the editor with the failed
                // validation.
                if (!c.valid) {
                    c.applyButton.setEnabled(false);
                    c.refresh();
                    return;
                }
                // eventSink receives total and a copy of the filter, and apply stays disabled
                // until another edit enables it.
                c.eventSink.invoke(c.total, c.filter.copy());
                c.applyButton.setEnabled(false);
                return;
            case 5:
                // The adapter is asked for the page before or after its current page; stopping at
                // the first or last page is left to showPage.
                c.adapter.showPage(c.adapter.page - 1);
                return;
            case 6:
                c.adapter.showPage(c.adapter.page + 1);
                return;
            case 7:
                c.refresh();
                showMatches(c);
                return;
            default:
                // Only kinds 0 to 7 exist; any other kind is a construction error.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    /** Lists the loaded chats whose title or id contains the name input, from the first page. */
    private static void showMatches(ModeController c) {
        // E.g. the query "100" matches a chat with id 1001234 through its decimal id string; an
        // empty query lists every loaded chat.
        String query = c.nameInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<Item> matches = new ArrayList<>();
        for (Item item : c.items) {
            String title = item.title == null ? "" : item.title.toLowerCase(Locale.ROOT);
            if (query.isEmpty() || title.contains(query) || String.valueOf(item.id).contains(query)) matches.add(item);
        }
        c.adapter.setItems(matches);
    }
}

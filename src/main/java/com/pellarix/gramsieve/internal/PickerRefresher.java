package com.pellarix.gramsieve.internal;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Refills the chat picker's list from the controller's chats whose title or id contains the search
 * text. shown gets the ids in list order. With multiple, selected ids that are not among the
 * loaded chats are listed first, so they can still be unchecked, and each row's check mark
 * follows the selection.
 */
public final class PickerRefresher implements Runnable {
    public final ModeController controller;
    public final List<String> shown;
    public final EditText search;
    public final boolean multiple;
    public final ListView listView;
    public final HashSet<String> selected;

    public PickerRefresher(ModeController controller, List<String> shown, EditText search, boolean multiple, ListView listView, HashSet<String> selected) {
        this.controller = controller;
        this.shown = shown;
        this.search = search;
        this.multiple = multiple;
        this.listView = listView;
        this.selected = selected;
    }

    @Override
    public void run() {
        String query = search.getText().toString().trim().toLowerCase(Locale.ROOT);
        shown.clear();
        ArrayList<String> labels = new ArrayList<>();
        HashSet<String> known = new HashSet<>();
        for (Item item : controller.items) known.add(String.valueOf(item.id));
        if (multiple) {
            for (String id : selected) {
                if (!known.contains(id) && id.contains(query)) {
                    shown.add(id);
                    labels.add(controller.loader == null ? id : controller.loader.describe(Long.parseLong(id)));
                }
            }
        }
        for (Item item : controller.items) {
            String id = String.valueOf(item.id);
            String title = item.title == null || item.title.isEmpty() ? id : item.title;
            if (query.isEmpty() || title.toLowerCase(Locale.ROOT).contains(query) || id.contains(query)) {
                shown.add(id);
                labels.add(title);
            }
        }
        listView.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        listView.setAdapter(new ArrayAdapter<>(controller.context, multiple ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, labels));
        if (multiple) {
            for (int i = 0; i < shown.size(); i++) listView.setItemChecked(i, selected.contains(shown.get(i)));
        }
    }
}

package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

/**
 * Handles a tap on a chat in the picker. With multiple, the chat's id is toggled in the selection
 * and its check mark follows; otherwise the id is handed to onDone and the dialog closes.
 */
public final class PickerItemClick implements AdapterView.OnItemClickListener {
    public final List<String> shown;
    public final boolean multiple;
    public final Consumer<List<String>> onDone;
    public final Dialog dialog;
    public final ListView listView;
    public final HashSet<String> selected;

    public PickerItemClick(List<String> shown, boolean multiple, Consumer<List<String>> onDone, Dialog dialog, ListView listView, HashSet<String> selected) {
        this.shown = shown;
        this.multiple = multiple;
        this.onDone = onDone;
        this.dialog = dialog;
        this.listView = listView;
        this.selected = selected;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        if (position < 0 || position >= shown.size()) return;
        String id = shown.get(position);
        if (multiple) {
            if (!selected.remove(id)) selected.add(id);
            listView.setItemChecked(position, selected.contains(id));
            return;
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(id);
        onDone.accept(chosen);
        dialog.dismiss();
    }
}

/*
 * Builds the four-item menu once when the mode is created and never changes it when the mode is
 * prepared. A clicked item's id goes to owner.textEditor's own context-menu handling, and the mode
 * finishes only when the editor handled it. On destroy, owner.actionMode is cleared only if it
 * still refers to this mode, so a newer mode started in the meantime is kept.
 */
package com.pellarix.gramsieve.internal;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * The floating text-selection toolbar of the holder's text editor: cut, copy, paste and select
 * all, each run by the editor itself. Closing the toolbar clears the holder's actionMode.
 */
public final class EditorActionModeCallback extends ActionMode.Callback2 {
    /**
     * ITEMS and TITLES are parallel arrays: index i pairs an id with its label and its menu order.
     */
    private static final int[] ITEMS = {android.R.id.cut, android.R.id.copy, android.R.id.paste, android.R.id.selectAll};
    private static final int[] TITLES = {android.R.string.cut, android.R.string.copy, android.R.string.paste, android.R.string.selectAll};

    public final FilterHolder owner;
    public final int kind;

    public EditorActionModeCallback(FilterHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        for (int i = 0; i < ITEMS.length; i++) {
            menu.add(Menu.NONE, ITEMS[i], i, TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        EditText editor = owner.textEditor;
        // A null editor leaves the item unhandled and the mode open.
        boolean handled = editor != null && editor.onTextContextMenuItem(item.getItemId());
        if (handled) {
            mode.finish();
        }
        return handled;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (owner.actionMode == mode) {
            owner.actionMode = null;
        }
    }
}

package com.pellarix.gramsieve.internal;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the mode editor's matching chats one page at a time. Tapping a row makes its chat the
 * editor's chosen chat; the chosen one is drawn in the accent colour.
 */
public final class FilterAdapter extends RecyclerView.Adapter<RecyclerHolder2> {
    public static final int PAGE_SIZE = 50;
    public final ModeController owner;
    public List<Item> results = new ArrayList<>();
    public int page;

    public FilterAdapter(ModeController owner) {
        this.owner = owner;
    }

    /** Replaces all results and goes back to the first page. */
    public final void setItems(List<Item> items) {
        results = items;
        showPage(0);
    }

    public final int pageCount() {
        return (results.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /** Moves to the given page, kept in range, and enables the paging buttons that lead somewhere. */
    public final void showPage(int target) {
        page = Math.max(0, Math.min(target, pageCount() - 1));
        notifyDataSetChanged();
        owner.prevButton.setEnabled(page > 0);
        owner.nextButton.setEnabled(page < pageCount() - 1);
    }

    @Override
    public int getItemCount() {
        return Math.max(0, Math.min(PAGE_SIZE, results.size() - page * PAGE_SIZE));
    }

    @Override
    public RecyclerHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = owner.createText(15, owner.textColor, "");
        row.setPadding(owner.dp(14), owner.dp(10), owner.dp(14), owner.dp(10));
        return new RecyclerHolder2(row);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder2 holder, int position) {
        Item item = results.get(page * PAGE_SIZE + position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.title == null || item.title.isEmpty() ? String.valueOf(item.id) : item.title);
        row.setTextColor(item.id == owner.total ? owner.accentColor : owner.textColor);
        owner.touchFeedback.bind(row, new RunnableListener(() -> {
            owner.total = item.id;
            owner.updateLabels();
            owner.applyButton.setEnabled(owner.valid);
            notifyDataSetChanged();
        }, 1));
    }
}

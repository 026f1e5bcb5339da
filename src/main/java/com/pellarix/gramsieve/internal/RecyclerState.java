package com.pellarix.gramsieve.internal;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The state of a list's current layout pass, as its layout manager reads it.
 */
public final class RecyclerState extends RecyclerView.State {
}

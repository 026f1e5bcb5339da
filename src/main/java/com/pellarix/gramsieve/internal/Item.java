package com.pellarix.gramsieve.internal;

/**
 * One chat of the account as the mode editor lists it: its id and its title.
 */
public final class Item {
    public final long id;
    public final String title;

    public Item(long id, String title) {
        this.id = id;
        this.title = title;
    }
}

package com.pellarix.gramsieve.internal;

/**
 * The delayed hover action of a cascading menu (CounterBuffer.onPrepareMenu): the submenu shown
 * after the hovered menu (next) is closed, then the hovered item runs when it opens a submenu.
 */
public final class MenuDispatchTask implements Runnable {
    public final CounterBuffer owner;
    public final Binding next;
    public final MenuItemState item;
    public final MenuHolder menu;

    public MenuDispatchTask(CounterBuffer owner, Binding next, MenuItemState item, MenuHolder menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.second.close(false);
        }
        if (item.enabled && item.hasSubMenu()) {
            menu.performItemAction(item);
        }
    }
}

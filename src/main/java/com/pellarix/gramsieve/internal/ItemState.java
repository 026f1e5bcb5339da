/*
 * ItemSource that returns the fixed values it was built with and, on openTarget, passes a
 * placement scope to the onOpen consumer. It prefers the lookahead node's scope while the owner is
 * looking ahead.
 */
package com.pellarix.gramsieve.internal;

import java.util.Map;

public final class ItemState implements ItemSource {
    public final int id;
    public final int kind;
    public final Map params;
    public final ItemOwner side;
    public final Session session;
    public final ConfigConsumer onOpen;

    public ItemState(int i, int i2, Map map, ItemOwner itemOwner, Session session, ConfigConsumer configConsumer) {
        this.id = i;
        this.kind = i2;
        this.params = map;
        this.side = itemOwner;
        this.session = session;
        this.onOpen = configConsumer;
    }

    @Override
    public final int getKind() {
        // Returns the first constructor argument, stored in id.
        return this.id;
    }

    @Override
    public final Map getExtras() {
        return this.params;
    }

    @Override
    public final int getLimit() {
        // Returns the second constructor argument, stored in kind.
        return this.kind;
    }

    @Override
    public final ConfigConsumer getCallback() {
        return null;
    }

    @Override
    public final void openTarget() {
        ComposeHost host = this.session.node.nodes.host;
        ConfigConsumer configConsumer = this.onOpen;
        // The lookahead scope is used only when the owner is looking ahead and the host has a
        // lookahead node; in every other case the host's own placement scope is used.
        if (this.side.isLookingAhead()) {
            LayoutNodeBase density = (LayoutNodeBase) host.lookahead;
            if (density != null) {
                configConsumer.invoke(density.placementScope);
                return;
            }
        }
        configConsumer.invoke(host.placementScope);
    }
}

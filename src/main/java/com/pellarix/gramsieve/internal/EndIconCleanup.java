/*
 * tearDown acts only for kind 0. It clears the host's icon callback, removes the end icon's
 * long-click listener, and updates that button's long-click state with null. Any other kind leaves
 * everything untouched.
 */
package com.pellarix.gramsieve.internal;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconCleanup extends IconDelegateBase {
    public final int kind;

    public EndIconCleanup(IconLayoutHost layoutHelper, int kind) {
        super(layoutHelper);
        this.kind = kind;
    }

    @Override
    public void tearDown() {
        switch (this.kind) {
            case 0: {
                IconLayoutHost host = this.layoutHost;
                host.iconCallback = null;
                CheckableImageButton endIconView = host.endIconView;
                endIconView.setOnLongClickListener(null);
                ContextScopeHelper.updateLongClickState(endIconView, null);
                break;
            }
            default:
                break;
        }
    }
}

package com.pellarix.gramsieve.internal;

// 按 kind 调用回调的确认或取消方法。
public final class CancellableAction extends FunctionImpl implements ZeroArgAction {

    public final int kind;
    public final ActionCallback target;

    public CancellableAction(ActionCallback cancellable, int i) {
        super(0);
        this.kind = i;
        this.target = cancellable;
    }

    @Override
    public final Object invoke() {
        // kind 0 calls onAction. Every other value calls onCancel. Either way the result is
        // Unit.INSTANCE.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ActionCallback cancellable = this.target;
                cancellable.onAction();
                return unit;
            default:
                ActionCallback cancellable2 = this.target;
                cancellable2.onCancel();
                return unit;
        }
    }
}

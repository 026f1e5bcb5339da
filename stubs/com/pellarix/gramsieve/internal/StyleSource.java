// Stand-in: a no-argument factory giving a composition local's default value or a new node.
package com.pellarix.gramsieve.internal;

/**
 * A no-argument factory. The composition-local defaults give no value (null: nothing provided);
 * the node constructor gives a new layout node from NodeSetters.nodeFactory.
 */
public final class StyleSource implements ActionProvider {
    public static final StyleSource DEFAULT = new StyleSource(0);
    public static final StyleSource INSTANCE = new StyleSource(1);
    public static final StyleSource DEFAULT_SOURCE = new StyleSource(2);
    static final StyleSource NODE = new StyleSource(3);

    public final int kind;

    private StyleSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 3 ? NodeSetters.nodeFactory.invoke() : null;
    }
}

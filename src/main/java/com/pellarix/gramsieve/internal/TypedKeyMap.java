/*
 * Mutable builder over a persistent map with LocalKey keys and LocalValue values. Lookups with
 * keys of any other type return false, null or the given default instead of failing a cast.
 * buildView returns the last built view while the root is unchanged, and build delegates to it.
 */
package com.pellarix.gramsieve.internal;

public final class TypedKeyMap extends MapBuilderBase {
    public PropertyOwner cachedView;

    public TypedKeyMap(PersistentMapBase base) {
        super(base);
    }

    @Override
    public final PersistentMapBase build() {
        return buildView();
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValue)) {
            return false;
        }
        return super.containsValue((LocalValue) obj);
    }

    @Override
    public final PropertyOwner buildView() {
        ArrayUtils root = this.root;
        PropertyOwner view = this.cachedView;
        // When the root differs from the cached view's root, a new ownership object of capacity 16
        // is installed. A fresh view is then built from the current root and count.
        if (root != view.root) {
            this.ownership = new Pool2(16);
            view = new PropertyOwner(this.root, this.count);
        }
        this.cachedView = view;
        return view;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) super.get((LocalKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof LocalKey)) {
            // With a LocalKey, the default is cast to LocalValue, so a default of any other type
            // throws ClassCastException.
            return obj2;
        }
        return (LocalValue) super.getOrDefault((LocalKey) obj, (LocalValue) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) super.remove((LocalKey) obj);
    }
}

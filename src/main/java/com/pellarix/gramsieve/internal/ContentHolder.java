package com.pellarix.gramsieve.internal;

/**
 * The context a piece of work runs in, and the holder of the settings activity's root content
 * (SettingsRoot: the settings screen for the config ConfigParser keeps).
 */
public interface ContentHolder {
    ComposableLambda content = SettingsRoot.create();

    /** The element stored under key, or null. */
    ContextElement get(ContextKey key);

    /** Runs operation over every element, from the outermost, starting with initial. */
    Object fold(Object initial, BinaryFunction operation);

    /** This context without the element stored under key. */
    ContentHolder minusKey(ContextKey key);

    /**
     * This context with the elements of other added; an element of other replaces one with the
     * same key, and the interceptor element is kept outermost (see DispatchLambda variant 10).
     */
    default ContentHolder plus(ContentHolder other) {
        if (other == EmptyContext.INSTANCE) {
            return this;
        }
        return (ContentHolder) other.fold(this, new DispatchLambda(10, (byte) 0));
    }
}

// Stand-in: Compose's autofill content type (ContentType), a set of Android autofill hints.
package com.pellarix.gramsieve.internal;

import java.util.Set;

/**
 * The autofill hints a field carries, such as {"password"}.
 */
public final class SetWrapper {
    public final Set<String> hints;

    public SetWrapper(Set<String> hints) {
        this.hints = hints;
    }
}

// Stand-in: Compose's autofill tree (androidx.compose.ui.autofill.AutofillTree).
package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The autofill nodes of a composition by id.
 */
public final class AutofillRegistry {
    public final Map<Integer, Object> children = new LinkedHashMap<>();
}

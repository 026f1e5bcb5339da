// Stand-in: Compose's ContentDataType values.
package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * The data type of a text input node.
 */
public final class InputKt {
    public static final ValueTransform TextInput = new ValueTransform(View.AUTOFILL_TYPE_TEXT);

    private InputKt() {
    }
}

// Stand-in: Compose's MeasureResult interface as a subcomposing layout's scope returns it.
package com.pellarix.gramsieve.internal;

import java.util.Map;

/**
 * The result of measuring a layout: its width (getKind) and height (getLimit), its alignment lines
 * (getExtras), its rulers callback (null when none) and the step that places its children
 * (openTarget).
 */
public interface ItemSource {
    int getKind();

    int getLimit();

    Map getExtras();

    ConfigConsumer getCallback();

    void openTarget();
}

// Stand-in: Compose's MeasureResult interface as a subcomposing layout's measure policy wraps it.
package com.pellarix.gramsieve.internal;

import java.util.Map;

/**
 * The result of measuring a layout: its width (size) and height (count), its alignment lines
 * (entries), its rulers callback (policy) and the step that places its children (refresh).
 */
public interface StateView {
    int size();

    int count();

    Map entries();

    ConfigConsumer policy();

    void refresh();
}

package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The cached state of the tracked chat screen: its entries, anchor, last item, selection and
 * item positions; index -1 with dirty set means empty and due for rebuild.
 */
public final class ViewState {
    public final List<Object> entries = new ArrayList<>();
    public Object anchor;
    public Object lastItem;
    public Object selection;
    public Map<Object, Integer> positions = Collections.emptyMap();
    public int index = -1;
    public boolean dirty = true;
}

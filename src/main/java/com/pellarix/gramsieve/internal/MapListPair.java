/*
 * Pairs a Map with a List; EMPTY uses the Collections empty constants, which are immutable, so it
 * is shared and cannot be added to.
 */
package com.pellarix.gramsieve.internal;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MapListPair
{
	public static final MapListPair EMPTY = new MapListPair(Collections.EMPTY_MAP, Collections.EMPTY_LIST);

	public final Map entries;
	public final List items;

	public MapListPair(Map map, List list) {
		entries = map;
		items = list;
	}
}

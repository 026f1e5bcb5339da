/*
 * Static helper that fills a map of counts from an ordered set.
 */
package com.pellarix.gramsieve.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class SetIndexFiller {
  /**
   * Each set element becomes a key; the first element in iteration order gets the set's size and
   * every other element gets 0. Example: {"a","b","c"} puts a=3, b=0, c=0 and overwrites any
   * existing values for those keys. An empty set leaves the map untouched.
   */
  public static void countMatches(LinkedHashMap map, LinkedHashSet setIndex) {
    if (!setIndex.isEmpty()) {
      int size = setIndex.size();
      String firstKey = (String) setIndex.iterator().next();
      Iterator<String> iterator = setIndex.iterator();
      while (iterator.hasNext()) {
        String key = iterator.next();
        map.put(key, Integer.valueOf(key.equals(firstKey) ? size : 0));
      }
    }
  }
}

package com.pellarix.gramsieve.internal;

import java.util.Comparator;

/**
 * Tie-break order for rotated log files of equal age: by file name, so the order is stable.
 */
public final class SortKeySelector implements Comparator<RotatedLogFile> {
    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(RotatedLogFile first, RotatedLogFile second) {
        return first.file.getName().compareTo(second.file.getName());
    }
}

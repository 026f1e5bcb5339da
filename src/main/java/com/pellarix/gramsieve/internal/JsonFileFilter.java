package com.pellarix.gramsieve.internal;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the plain files whose name ends in ".json".
 */
public final class JsonFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".json");
    }
}

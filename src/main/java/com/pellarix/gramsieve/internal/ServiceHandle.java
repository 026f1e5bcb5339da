package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

/**
 * The hooking framework's service as the settings app sees it: its name, version and scope.
 */
public interface ServiceHandle {
    String getName();

    String getVersion();

    int getVersionCode();

    /** The packages the module is enabled for. */
    ArrayList<String> getItems();
}

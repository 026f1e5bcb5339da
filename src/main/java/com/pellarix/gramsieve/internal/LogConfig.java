package com.pellarix.gramsieve.internal;

/**
 * The settings a LogFileManager is built with. run is called after a log file has been rotated.
 */
public interface LogConfig extends Callback, Runnable {
}

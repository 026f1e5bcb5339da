package com.pellarix.gramsieve.internal;

/**
 * The enhancement settings stored in the filter config: the outgoing message affixes and the
 * transfer parallelism.
 */
public final class Enhancements {
    public String outgoingPrefix = "";
    public String outgoingSuffix = "";
    public int downloadParallelism;
    public int uploadParallelism;

    public Enhancements copy() {
        Enhancements copy = new Enhancements();
        copy.outgoingPrefix = outgoingPrefix;
        copy.outgoingSuffix = outgoingSuffix;
        copy.downloadParallelism = downloadParallelism;
        copy.uploadParallelism = uploadParallelism;
        return copy;
    }
}

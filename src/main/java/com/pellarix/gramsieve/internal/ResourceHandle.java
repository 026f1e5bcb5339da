package com.pellarix.gramsieve.internal;

/**
 * An open resource that a ResourceCloser closes later.
 */
public class ResourceHandle implements AutoCloseable {
    private final AutoCloseable resource;

    public ResourceHandle(AutoCloseable resource) {
        this.resource = resource;
    }

    @Override
    public void close() throws Exception {
        resource.close();
    }
}

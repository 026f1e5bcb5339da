package com.pellarix.gramsieve.internal;

/**
 * Kinds of content capture event.
 */
public enum CaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}

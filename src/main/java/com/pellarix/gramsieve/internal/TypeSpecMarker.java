package com.pellarix.gramsieve.internal;

/**
 * 空标记接口。
 */
public interface TypeSpecMarker extends LogSink {
}

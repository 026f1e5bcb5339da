/*
 * A callback of four Object arguments returning an Object, which also carries every member LogSink
 * declares.
 */
package com.pellarix.gramsieve.internal;

public interface QuadTransform extends LogSink {
   Object invoke(Object first, Object second, Object third, Object fourth);
}

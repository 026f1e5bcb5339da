/*
 * Receives a sample as an int code with two long values.
 */
package com.pellarix.gramsieve.internal;

public interface SampleListener {

    void onSample(int code, long firstValue, long secondValue);
}

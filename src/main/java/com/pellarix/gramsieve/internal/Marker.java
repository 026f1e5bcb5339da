/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package com.pellarix.gramsieve.internal;

public interface Marker {}

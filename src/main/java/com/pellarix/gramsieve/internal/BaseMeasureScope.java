/*
 * Abstract, empty subclass of LayoutBase that adds no members of its own.
 */
package com.pellarix.gramsieve.internal;

public abstract class BaseMeasureScope extends LayoutBase {}

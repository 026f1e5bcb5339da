package com.pellarix.gramsieve.internal;

/**
 * What a layout node is doing right now.
 */
public enum LayoutPhase { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

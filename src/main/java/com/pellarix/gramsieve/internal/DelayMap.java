package com.pellarix.gramsieve.internal;

import java.util.HashMap;

/**
 * Start times (uptime ms) of animations that wait before their first frame.
 */
public final class DelayMap extends HashMap<SpringMotion, Long> {
}

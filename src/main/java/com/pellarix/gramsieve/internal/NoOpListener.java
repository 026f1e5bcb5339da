/*
 * Implements ChannelEvent and declares no members of its own.
 */
package com.pellarix.gramsieve.internal;

public final class NoOpListener implements ChannelEvent {
}

package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * The type of MessageCache's stored JSON: a list of buffered messages.
 */
public final class TypeTokenFactory extends TypeToken<List<BufferedMessage>> {
}

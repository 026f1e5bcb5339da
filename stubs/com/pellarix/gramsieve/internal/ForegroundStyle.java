// Stand-in: Compose's TextForegroundStyle (a solid colour or a brush, with alpha).
package com.pellarix.gramsieve.internal;

/**
 * How text is painted: a packed colour, or a brush with its alpha.
 */
public interface ForegroundStyle {
    long color();

    Object brush();

    float alpha();
}

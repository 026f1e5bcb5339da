/*
 * Three constants: in a measure block, in a layout block, or not used.
 */
package com.pellarix.gramsieve.internal;

public enum ParentLayoutUsage
{
    InMeasureBlock,
    InLayoutBlock,
    NotUsed;
}

/*
 * Four int-to-int conversions named for px, dp, sp and em; implementers define the scaling.
 */
package com.pellarix.gramsieve.internal;

public interface UnitConverter
{
    int toPx(int duration);
    
    int toDp(int duration);
    
    int toSp(int duration);
    
    int toEm(int duration);
}

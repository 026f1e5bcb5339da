package com.pellarix.gramsieve.internal;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;

/**
 * ASN.1 SEQUENCE made of an object identifier followed by an explicitly tagged [0] value.
 */
@Asn1Class(type = sd.SEQUENCE)
public class ks {
    @Asn1Field(type = sd.OBJECT_IDENTIFIER, index = 1)
    public String a;
    @Asn1Field(type = sd.ANY, index = 2, tagging = rd.EXPLICIT, tagNumber = 0)
    public Asn1Any b;
}

package com.pellarix.gramsieve.internal;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1Type;

import java.util.List;

/**
 * Unencoded ASN.1 container holding a single SET OF field.
 */
@Asn1Class(type = Asn1Type.UNENCODED_CONTAINER)
public class Asn1Container {
    /**
     * Because the container itself is unencoded, only this SET OF field appears in the encoding.
     */
    @Asn1Field(index = 0, type = Asn1Type.SET_OF)
    public List<com.android.apksig.internal.asn1.Asn1OpaqueObject> items;
}

/*
 * ASN.1 SEQUENCE mapped by the apksig annotations: an object identifier naming the content type,
 * followed by the content kept as an opaque value.
 */
package com.pellarix.gramsieve.internal;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.asn1.Asn1Tagging;
import com.android.apksig.internal.asn1.Asn1Type;

@Asn1Class(type = Asn1Type.SEQUENCE)
public class ContentInfo {
    @Asn1Field(type = Asn1Type.OBJECT_IDENTIFIER, index = 1)
    public String contentType;
    /**
     * Explicitly tagged [0] and typed ANY, so the body stays undecoded for later parsing.
     */
    @Asn1Field(type = Asn1Type.ANY, index = 2, tagging = Asn1Tagging.EXPLICIT, tagNumber = 0)
    public Asn1OpaqueObject content;
}

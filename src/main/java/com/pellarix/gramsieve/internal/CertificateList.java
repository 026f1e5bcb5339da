/*
 * Maps a DER SEQUENCE of a to-be-signed certificate part, an algorithm identifier and a bit-string
 * signature onto public fields through apksig's ASN.1 annotations. It also turns a list of opaque
 * ASN.1 objects into parsed X.509 certificates. Each parsed certificate is wrapped together with
 * the exact encoded bytes it came from.
 */
package com.pellarix.gramsieve.internal;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1Type;

import java.nio.ByteBuffer;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Asn1Class(
        type = Asn1Type.SEQUENCE
)
public class CertificateList {

    @Asn1Field(
            index = 0,
            type = Asn1Type.SEQUENCE
    )
    public com.android.apksig.internal.x509.TBSCertificate tbsPart;

    @Asn1Field(
            index = 1,
            type = Asn1Type.SEQUENCE
    )
    public com.android.apksig.internal.pkcs7.AlgorithmIdentifier signatureAlgorithm;

    @Asn1Field(
            index = 2,
            type = Asn1Type.BIT_STRING
    )
    public ByteBuffer signatureValue;

    /**
     * Takes a raw list whose elements must be Asn1OpaqueObject, or the cast throws
     * ClassCastException. An empty input returns the shared immutable empty list rather than a new
     * ArrayList.
     */
    public static List parseCertificates(List certs) throws CertificateException {
        if (certs.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        List result = new ArrayList(certs.size());
        for (int i = 0; i < certs.size(); ++i) {
            // slice() gives an independent position, so draining it into the array leaves the
            // encoded buffer's own position unchanged.
            ByteBuffer buffer = ((com.android.apksig.internal.asn1.Asn1OpaqueObject) certs.get(i)).getEncoded().slice();
            byte[] encoded = new byte[buffer.remaining()];
            buffer.get(encoded);
            X509Certificate certificate;
            try {
                certificate = com.android.apksig.internal.util.X509CertificateUtils.generateCertificate(encoded);
            } catch (CertificateException e) {
                // The number is 1-based: a failure on the third element reports "#3", with the
                // parser's exception kept as the cause.
                throw new CertificateException("Failed to parse certificate #" + (i + 1), e);
            }
            result.add(new X509CertificateWrapper(certificate, encoded));
        }
        return result;
    }
}

package com.pellarix.gramsieve.internal;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Every certificate query goes to delegate except getEncoded, equals and hashCode. Those three use
 * the byte copy given at construction, which need not match delegate's own encoding.
 */
public final class X509CertificateWrapper extends X509Certificate {
    public final X509Certificate delegate;
    public int cachedHash;
    public final byte[] encoded;

    @Override
    public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
        delegate.checkValidity(date);
    }

    @Override
    public void verify(PublicKey publicKey, String str) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException {
        delegate.verify(publicKey, str);
    }

    @Override
    public void verify(PublicKey publicKey, Provider provider) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, CertificateException {
        delegate.verify(publicKey, provider);
    }

    public X509CertificateWrapper(X509Certificate x509Certificate, byte[] bytes) {
        this.delegate = x509Certificate;
        this.cachedHash = -1;
        // The array is cloned so later changes to the caller's array do not alter this
        // certificate. A null array throws NullPointerException here.
        this.encoded = (byte[]) bytes.clone();
    }

    @Override
    public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
        delegate.checkValidity();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by encoded bytes against any X509Certificate, so this can equal a
        // plain certificate with the same bytes. An encoding failure counts as unequal.
        if (!(obj instanceof X509Certificate)) {
            return false;
        }
        try {
            return Arrays.equals(getEncoded(), ((X509Certificate) obj).getEncoded());
        } catch (CertificateEncodingException unused) {
            return false;
        }
    }

    @Override
    public int getBasicConstraints() {
        return delegate.getBasicConstraints();
    }

    @Override
    public Set getCriticalExtensionOIDs() {
        return delegate.getCriticalExtensionOIDs();
    }

    @Override
    public byte[] getEncoded() {
        byte[] bytes = encoded;
        if (bytes != null) {
            // A fresh copy on each call stops callers from changing the stored bytes.
            return (byte[]) bytes.clone();
        }
        return null;
    }

    @Override
    public List getExtendedKeyUsage() throws CertificateParsingException {
        return delegate.getExtendedKeyUsage();
    }

    @Override
    public byte[] getExtensionValue(String str) {
        return delegate.getExtensionValue(str);
    }

    @Override
    public Collection getIssuerAlternativeNames() throws CertificateParsingException {
        return delegate.getIssuerAlternativeNames();
    }

    @Override
    public Principal getIssuerDN() {
        return delegate.getIssuerDN();
    }

    @Override
    public boolean[] getIssuerUniqueID() {
        return delegate.getIssuerUniqueID();
    }

    @Override
    public X500Principal getIssuerX500Principal() {
        return delegate.getIssuerX500Principal();
    }

    @Override
    public boolean[] getKeyUsage() {
        return delegate.getKeyUsage();
    }

    @Override
    public Set getNonCriticalExtensionOIDs() {
        return delegate.getNonCriticalExtensionOIDs();
    }

    @Override
    public Date getNotAfter() {
        return delegate.getNotAfter();
    }

    @Override
    public Date getNotBefore() {
        return delegate.getNotBefore();
    }

    @Override
    public PublicKey getPublicKey() {
        return delegate.getPublicKey();
    }

    @Override
    public BigInteger getSerialNumber() {
        return delegate.getSerialNumber();
    }

    @Override
    public String getSigAlgName() {
        return delegate.getSigAlgName();
    }

    @Override
    public String getSigAlgOID() {
        return delegate.getSigAlgOID();
    }

    @Override
    public byte[] getSigAlgParams() {
        return delegate.getSigAlgParams();
    }

    @Override
    public byte[] getSignature() {
        return delegate.getSignature();
    }

    @Override
    public Collection getSubjectAlternativeNames() throws CertificateParsingException {
        return delegate.getSubjectAlternativeNames();
    }

    @Override
    public Principal getSubjectDN() {
        return delegate.getSubjectDN();
    }

    @Override
    public boolean[] getSubjectUniqueID() {
        return delegate.getSubjectUniqueID();
    }

    @Override
    public X500Principal getSubjectX500Principal() {
        return delegate.getSubjectX500Principal();
    }

    @Override
    public byte[] getTBSCertificate() throws CertificateEncodingException {
        return delegate.getTBSCertificate();
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        return delegate.hasUnsupportedCriticalExtension();
    }

    @Override
    public int hashCode() {
        // -1 marks "not computed". A true hash of -1 is recomputed on every call, and an encoding
        // failure caches 0. Racing threads only recompute the same int.
        if (cachedHash == -1) {
            try {
                this.cachedHash = Arrays.hashCode(((X509Certificate) this).getEncoded());
            } catch (CertificateEncodingException e) {
                this.cachedHash = 0;
            }
        }
        return this.cachedHash;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public void verify(PublicKey publicKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException {
        delegate.verify(publicKey);
    }
}

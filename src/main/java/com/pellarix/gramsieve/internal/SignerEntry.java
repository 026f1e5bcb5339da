package com.pellarix.gramsieve.internal;

/**
 * One node of a signing certificate lineage: the certificate, the algorithm its parent signed it
 * with, the algorithm it signs the next node with, that signature, and the node's capability flags.
 */
public final class SignerEntry {
    public final X509CertificateWrapper certificate;
    public final SigningAlgorithm parentAlgorithm;
    public final SigningAlgorithm algorithm;
    public final byte[] signature;
    public final int flags;

    public SignerEntry(X509CertificateWrapper certificate, SigningAlgorithm parentAlgorithm, SigningAlgorithm algorithm, byte[] signature, int flags) {
        this.certificate = certificate;
        this.parentAlgorithm = parentAlgorithm;
        this.algorithm = algorithm;
        this.signature = signature;
        this.flags = flags;
    }
}

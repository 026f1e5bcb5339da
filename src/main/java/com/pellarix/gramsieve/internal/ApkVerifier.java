package com.pellarix.gramsieve.internal;

import com.android.apksig.apk.ApkFormatException;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.HexFormat;
import java.util.Set;

/**
 * Verifies the module APK's signature with apksig and accepts it only when every signer
 * certificate is one that the policy trusts.
 */
public abstract class ApkVerifier {
    /**
     * Trusts no certificate that this build can check, so every APK is refused.
     */
    public static final Policy defaultPolicy = new Policy(Set.of());

    public static final class Policy {
        /** Lowercase hex SHA-256 digests of the trusted signer certificates. */
        public final Set<String> trustedCertificateDigests;

        public Policy(Set<String> trustedCertificateDigests) {
            this.trustedCertificateDigests = trustedCertificateDigests;
        }
    }

    public static void verify(String apkPath, int sdkInt, Policy policy)
            throws ApkVerifyException, IOException, NoSuchAlgorithmException, CertificateEncodingException {
        com.android.apksig.ApkVerifier.Result result;
        try {
            result = new com.android.apksig.ApkVerifier.Builder(new File(apkPath))
                    .setMaxCheckedPlatformVersion(Math.max(sdkInt, 1))
                    .build()
                    .verify();
        } catch (ApkFormatException error) {
            throw new ApkVerifyException("module_apk_format_invalid", error);
        }
        if (!result.isVerified() || result.getSignerCertificates().isEmpty()) {
            throw new SecurityException("module_apk_signature_invalid");
        }
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        for (X509Certificate certificate : result.getSignerCertificates()) {
            String digest = HexFormat.of().formatHex(sha256.digest(certificate.getEncoded()));
            if (!policy.trustedCertificateDigests.contains(digest)) {
                throw new SecurityException("module_apk_signer_untrusted");
            }
        }
    }
}

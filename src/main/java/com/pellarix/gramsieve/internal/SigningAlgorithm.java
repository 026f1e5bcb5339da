package com.pellarix.gramsieve.internal;

import com.android.apksig.internal.apk.SignatureAlgorithm;
import com.android.apksig.internal.util.Pair;

import java.util.EnumMap;
import java.util.Map;

/**
 * An APK signature scheme algorithm, looked up by its numeric ID in apksig's table. One instance
 * stands for each algorithm, so two lookups of the same ID give the same object.
 */
public final class SigningAlgorithm {
    private static final Map<SignatureAlgorithm, SigningAlgorithm> BY_ALGORITHM = new EnumMap<>(SignatureAlgorithm.class);

    /** The JCA signature name and parameter spec that verify signatures of this algorithm. */
    public final AlgorithmSpec params;

    private SigningAlgorithm(SignatureAlgorithm algorithm) {
        Pair<String, ?> jca = algorithm.getJcaSignatureAlgorithmAndParams();
        this.params = new AlgorithmSpec(jca.getFirst(), jca.getSecond());
    }

    /** The algorithm with the given ID, or null when the ID names none. */
    public static synchronized SigningAlgorithm findById(int id) {
        SignatureAlgorithm algorithm = SignatureAlgorithm.findById(id);
        if (algorithm == null) {
            return null;
        }
        return BY_ALGORITHM.computeIfAbsent(algorithm, SigningAlgorithm::new);
    }
}

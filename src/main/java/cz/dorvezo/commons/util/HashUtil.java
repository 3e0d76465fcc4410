/*
 * Hashes byte arrays with a digest chosen through the Algorithm enum.
 */
package cz.dorvezo.commons.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
    public enum Algorithm {
        SHA256("SHA-256");

        private final String mName;

        Algorithm(String name) {
            mName = name;
        }
    }

    private HashUtil() {
    }

    public static byte[] hash(Algorithm algorithm, byte[] data) {
        try {
            // A fresh MessageDigest per call means no digest state is shared between callers.
            return MessageDigest.getInstance(algorithm.mName).digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so this failure is unexpected and is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Builds a KeyGenerator that makes RSA key pairs inside a given key store provider.
 */
package cz.dorvezo.ali.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;

public final class KeyGeneratorFactory {
    private KeyGeneratorFactory() {
    }

    public static KeyGenerator createKeyGenerator() {
        // Each call asks the named provider for an RSA generator, so an unknown provider fails
        // with a GeneralSecurityException.
        return (context, provider, alias, keySize) -> {
            final KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, provider);
            // The keys may only sign and verify, with SHA-256 digests and PKCS#1 padding.
            generator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setKeySize(keySize)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .build());
            return generator.generateKeyPair();
        };
    }
}

package cz.dorvezo.ali.crypto;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyPair;

public interface KeyGenerator {
    /** Generates an RSA key pair under the alias in the named key store provider. */
    KeyPair generateKeyPair(Context context, String provider, String alias, int keySize) throws GeneralSecurityException;
}

/*
 * Picks the keystore strategy and records the choice in the app-private file "_key_mode". A stored
 * KEY_MASTER is used without probing. Otherwise the device is probed: Play Services availability
 * first, then test RSA key pairs of 512 and then 1024 bits. Whatever the probe finds is stored.
 * The stored value is the SHA-256 hash of the enum constant's name, and reading it back means
 * matching that hash against each constant.
 */
package cz.dorvezo.ali.crypto;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import cz.dorvezo.commons.util.ByteUtil;
import cz.dorvezo.commons.util.HashUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class KeyStoreStrategyFactory {
    private final KeyGenerator mKeyGenerator = KeyGeneratorFactory.createKeyGenerator();

    public KeyStoreStrategy createKeyStoreStrategy(Context context) {
        final KeyStoreStrategyType keyStoreStrategyType = getSupportedStrategy(context);
        switch (keyStoreStrategyType) {
            case KEY_MASTER:
                return new KeyMasterKeyStoreStrategy();
            case DUMB_DEVICE_WITHOUT_PLAY_SERVICES:
                return new DumbDeviceWithoutPlayServicesKeyStoreStrategy();
            default:
                // getSupportedStrategy only returns one of the two constants, so this branch is
                // not reached with the current enum.
                throw new IncompatibleClassChangeError();
        }
    }

    private KeyStoreStrategyType getSupportedStrategy(final Context context) {
        // Only a stored KEY_MASTER skips probing. A stored DUMB_DEVICE_WITHOUT_PLAY_SERVICES, a
        // missing file or an unreadable file all lead to a fresh probe, so a device can later move
        // up to KEY_MASTER.
        if (getPersistedKeyStoreStrategyType(context) == KeyStoreStrategyType.KEY_MASTER) {
            return KeyStoreStrategyType.KEY_MASTER;
        } else if (checkKeyMaster(context)) {
            persistKeyStoreStrategyType(context, KeyStoreStrategyType.KEY_MASTER);
            return KeyStoreStrategyType.KEY_MASTER;
        } else {
            persistKeyStoreStrategyType(context, KeyStoreStrategyType.DUMB_DEVICE_WITHOUT_PLAY_SERVICES);
            return KeyStoreStrategyType.DUMB_DEVICE_WITHOUT_PLAY_SERVICES;
        }
    }

    private boolean checkKeyMaster(final Context context) {
        // The checks short-circuit: with Play Services present no key is generated, and the
        // 1024-bit attempt runs only if the 512-bit one fails.
        return hasPlayServices(context) || check(context, 512) || check(context, 1024);
    }

    private boolean hasPlayServices(final Context context) {
        final GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        return instance.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Any Throwable from key generation, including errors, counts as the key size not being
     * supported.
     */
    private boolean check(final Context context, final int keySize) {
        try {
            mKeyGenerator.generateKeyPair(context, "AndroidKeyStore", "test_if_keygen_works", keySize);
            return true;
        } catch (final Throwable t) {
            return false;
        }
    }

    @Nullable
    private KeyStoreStrategyType getPersistedKeyStoreStrategyType(Context context) {
        // An unknown byte sequence makes fromSecureBytes throw IllegalArgumentException. The catch
        // below turns that into null, which triggers probing.
        try (InputStream stream = context.openFileInput("_key_mode")) {
            return KeyStoreStrategyType.fromSecureBytes(ByteUtil.readInputStreamToByteArray(stream));
        } catch (Throwable ignored) {
            return null;
        }
    }

    private void persistKeyStoreStrategyType(final Context context, final KeyStoreStrategyType keyStoreStrategyType) {
        // MODE_PRIVATE replaces any earlier contents. Failures are ignored, so the next call
        // simply probes again.
        try (OutputStream stream = context.openFileOutput("_key_mode", Context.MODE_PRIVATE)) {
            stream.write(keyStoreStrategyType.toSecureBytes());
        } catch (final Throwable ignored) { }
    }

    private enum KeyStoreStrategyType {
        KEY_MASTER,
        DUMB_DEVICE_WITHOUT_PLAY_SERVICES
        ;

        /**
         * Computed once for each constant from the UTF-8 bytes of its name, for example
         * "KEY_MASTER". Renaming a constant changes its hash, so files written under the old name
         * no longer match it.
         */
        private final byte[] mSecureBytes = HashUtil.hash(HashUtil.Algorithm.SHA256, name().getBytes(StandardCharsets.UTF_8));

        public byte[] toSecureBytes() {
            // The array returned here is the same one fromSecureBytes compares against, so callers
            // must not modify it.
            return mSecureBytes;
        }

        public static KeyStoreStrategyType fromSecureBytes(final byte[] secureBytes) {
            for (final KeyStoreStrategyType value : values()) {
                // Arrays.equals compares lengths and then each byte. A null or truncated input
                // matches no constant and ends in the exception below.
                if (Arrays.equals(value.mSecureBytes, secureBytes)) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Unknown KeyStoreStrategyType");
        }
    }
}

/*
 * Checks which key store strategy the factory picks on this test device, and what it records in
 * the private file _key_mode, which holds the SHA-256 hash of the chosen mode's name.
 */
package cz.dorvezo.ali.crypto

import cz.dorvezo.commons.util.HashUtil

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyStoreStrategyFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun hash(name: String) = HashUtil.hash(HashUtil.Algorithm.SHA256, name.toByteArray())
    private fun write(bytes: ByteArray) = context.openFileOutput("_key_mode", 0).use { it.write(bytes) }
    /**
     * Reads back the whole stored file after the factory has run.
     */
    private fun persisted() = context.openFileInput("_key_mode").use { it.readBytes() }

    @Test
    fun noPlayServicesNorKeyStoreGivesDumbPersisted() {
        assertTrue(KeyStoreStrategyFactory().createKeyStoreStrategy(context) is DumbDeviceWithoutPlayServicesKeyStoreStrategy)
        assertArrayEquals(hash("DUMB_DEVICE_WITHOUT_PLAY_SERVICES"), persisted())
    }

    @Test
    fun persistedKeyMasterIsKeptUnknownBytesProbe() {
        write(hash("KEY_MASTER"))
        assertTrue(KeyStoreStrategyFactory().createKeyStoreStrategy(context) is KeyMasterKeyStoreStrategy)
        assertArrayEquals(hash("KEY_MASTER"), persisted())

        // Three bytes match no known mode hash, so the factory chooses again and overwrites the
        // file with its new pick.
        write(byteArrayOf(1, 2, 3))
        assertTrue(KeyStoreStrategyFactory().createKeyStoreStrategy(context) is DumbDeviceWithoutPlayServicesKeyStoreStrategy)
        assertArrayEquals(hash("DUMB_DEVICE_WITHOUT_PLAY_SERVICES"), persisted())
    }
}

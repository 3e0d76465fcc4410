package cz.dorvezo.ali.crypto;

/**
 * Keys kept in the hardware-backed Android key store.
 */
public class KeyMasterKeyStoreStrategy implements KeyStoreStrategy {
}

package cz.dorvezo.ali.crypto;

/**
 * How the app keeps its keys on this device.
 */
public interface KeyStoreStrategy {
}

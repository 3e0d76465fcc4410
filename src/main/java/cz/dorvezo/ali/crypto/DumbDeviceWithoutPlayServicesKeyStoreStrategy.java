package cz.dorvezo.ali.crypto;

/**
 * For devices whose key store cannot make keys and that lack Play Services.
 */
public class DumbDeviceWithoutPlayServicesKeyStoreStrategy implements KeyStoreStrategy {
}

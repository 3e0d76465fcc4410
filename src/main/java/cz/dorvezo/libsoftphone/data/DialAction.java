package cz.dorvezo.libsoftphone.data;

/**
 * What to do with a phone number that a deeplink carries.
 */
public enum DialAction {
}

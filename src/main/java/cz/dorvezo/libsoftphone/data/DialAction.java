package cz.dorvezo.libsoftphone.data;

/**
 * What to do with a phone number that a deeplink carries.
 */
public enum DialAction {
    /** Calls the number at once. */
    CALL,
    /** Puts the number on the keypad for the user to call. */
    KEYPAD,
}

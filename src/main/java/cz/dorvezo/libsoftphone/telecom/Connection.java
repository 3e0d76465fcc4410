package cz.dorvezo.libsoftphone.telecom;

/**
 * A call of this app as the system telecom sees it.
 */
public class Connection extends android.telecom.Connection {
}

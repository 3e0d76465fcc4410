package cz.dorvezo.libsoftphone.dnd;

import cz.dorvezo.libsoftphone.support.SDKServices;

/**
 * The core's per-account do-not-disturb setting.
 */
public interface DnDService extends SDKServices.Service {
    boolean isDnDForAccountEnabled(String accountId);
}

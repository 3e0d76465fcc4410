package cz.dorvezo.libsoftphone.internal.voiceunit;

import cz.dorvezo.ali.Log;

/**
 * Base of the voice unit's managers, which the native core creates and calls.
 */
public abstract class VoiceUnitManager {
    static final Log LOG = new Log(VoiceUnitManager.class);
}

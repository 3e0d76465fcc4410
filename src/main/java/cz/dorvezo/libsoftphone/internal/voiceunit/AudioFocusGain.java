package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioManager;

enum AudioFocusGain {
    GainTransient(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
    GainTransientMayDuck(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

    private final int mConstant;

    AudioFocusGain(int constant) {
        mConstant = constant;
    }

    int toAudioFocusGainConstant() {
        return mConstant;
    }
}

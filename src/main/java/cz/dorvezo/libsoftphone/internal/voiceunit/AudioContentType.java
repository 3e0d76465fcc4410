package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioAttributes;

enum AudioContentType {
    Speech(AudioAttributes.CONTENT_TYPE_SPEECH),
    Music(AudioAttributes.CONTENT_TYPE_MUSIC),
    Sonification(AudioAttributes.CONTENT_TYPE_SONIFICATION),
    Unknown(AudioAttributes.CONTENT_TYPE_UNKNOWN);

    private final int mConstant;

    AudioContentType(int constant) {
        mConstant = constant;
    }

    int toAudioContentTypeConstant() {
        return mConstant;
    }
}

package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioAttributes;

enum AudioUsageMode {
    Media(AudioAttributes.USAGE_MEDIA),
    VoiceCommunication(AudioAttributes.USAGE_VOICE_COMMUNICATION),
    NotificationRingtone(AudioAttributes.USAGE_NOTIFICATION_RINGTONE),
    VoiceCommunicationSignalling(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING);

    private final int mConstant;

    AudioUsageMode(int constant) {
        mConstant = constant;
    }

    int toAudioUsageModeConstant() {
        return mConstant;
    }
}

/*
 * Requests and tracks Android audio focus for each bridge mode, and reports focus gains and losses
 * to native code. A JNI caller asks for focus through doRequestAudioFocus, which picks one of two
 * request strategies by SDK level. Later changes arrive on FocusChangeListener, which updates
 * mAudioFocusGranted and calls the matching native callback. When a ConnectionService instance
 * exists, no focus request is made and success is reported without one. abandonAudioFocus clears
 * the flag and releases focus through the same strategy that requested it.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.BridgeController;
import cz.dorvezo.libsoftphone.telecom.ConnectionService;

/**
 * @hide
 *
 * This class handles audio focus requests.
 *
 * for more information see:
 * https://developer.android.com/guide/topics/media-apps/audio-focus
 */
class AudioFocusManager extends VoiceUnitManager {

    private static final Log LOG = VoiceUnitManager.LOG.scopedFor(AudioFocusManager.class);

    private final FocusChangeListener mFocusChangeListener;
    private final AudioManager mAudioManager;

    /**
     * Picked once per instance: Api26 on Android O and later builds AudioFocusRequest objects,
     * while Api21 uses the older stream-type requestAudioFocus call. Both share the mode-to-gain
     * mapping.
     */
    private final Api21 API = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
            ? new Api26() : new Api21();

    /**
     * Written both by synchronous request results and by listener callbacks, so hasAudioFocus
     * reflects whichever happened last.
     */
    private boolean mAudioFocusGranted;


    @JNI
    public AudioFocusManager() {
        mFocusChangeListener = new FocusChangeListener();
        mAudioManager = (AudioManager) AndroidUtil.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }


    @JNI
    boolean hasAudioFocus() {
        return mAudioFocusGranted;
    }


    @JNI
    boolean doRequestAudioFocus(BridgeController.Mode mode) {
        // Returns true without touching mAudioFocusGranted, so hasAudioFocus keeps its previous
        // value in this case.
        if (ConnectionService.hasInstance()) {
            LOG.info("AudioFocus: Not requesting audio focus for mode %s, because we have ConnectionService", mode.name());
            return true;
        }

        // A delayed grant counts as false here; if focus arrives later, the AUDIOFOCUS_GAIN
        // callback sets the flag to true.
        mAudioFocusGranted = API.requestAudioFocus(mode);
        if (!mAudioFocusGranted) {
            LOG.warning("AudioFocus: Failed to request audio focus for mode %s", mode.name());
        } else {
            LOG.info("AudioFocus: Audio focus granted for mode %s", mode.name());
        }

        return mAudioFocusGranted;
    }


    @JNI
    void abandonAudioFocus() {
        // Cleared before the platform call, so hasAudioFocus reports false even while the release
        // is still in progress.
        mAudioFocusGranted = false;
        API.abandonAudioFocus();
    }


    /**
     * Reached on AUDIOFOCUS_GAIN, including a delayed grant that follows a request which first
     * returned false.
     */
    private void onAudioFocusGranted() {
        LOG.info("AudioFocus: Audio focus GRANTED");
        mAudioFocusGranted = true;
        native_onAudioFocusGranted();
    }


    private void onAudioFocusLost() {
        LOG.info("AudioFocus: Audio focus LOST");
        mAudioFocusGranted = false;
        native_onAudioFocusLost();
    }

    @JNI
    protected native void native_onAudioFocusGranted();
    @JNI
    protected native void native_onAudioFocusLost();


    private class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            LOG.info("AudioFocus: Focus change: %s", AudioUtil.formatFocusChange(focusChange));
            switch (focusChange) {
                // The flag stays as it is and native code is not told, so playback goes on at
                // lowered volume.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // ducking keeps the focus
                    break;

                // Permanent and transient losses are handled the same way: both clear the flag and
                // notify native code.
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    onAudioFocusLost();
                    break;

                case AudioManager.AUDIOFOCUS_GAIN:
                    onAudioFocusGranted();
                    break;

                default:
                    LOG.info("AudioFocus: Unhandled focus change value: " + AudioUtil.formatFocusChange(focusChange));
                    break;
            }
        }
    }

    /**
     * Uses the stream-type requestAudioFocus API. It also holds the mode mappings that Api26
     * reuses.
     */
    private class Api21 {

        public boolean requestAudioFocus(BridgeController.Mode mode) {
            AudioStreamType streamType = getStreamType(mode);
            // Any mode not listed in getStreamType gives null, and the request fails with no
            // platform call.
            if (streamType == null) {
                LOG.debug("Not requesting focus for mode %s, failed to determine AudioStreamType", mode.name());
                return false;
            }

            AudioFocusGain focusGain = getFocusGainForMode(mode);
            if (focusGain == null) {
                LOG.debug("Not requesting focus for mode %s, failed to determine AudioFocusGain", mode.name());
                return false;
            }

            LOG.info("Requesting audio focus for mode %s, stream type: %s, focus gain: %s",
                mode.name(),
                streamType.name(),
                focusGain.name());

            // Only AUDIOFOCUS_REQUEST_GRANTED counts as success; a failed result gives false.
            // Example: Call is requested on the VoiceCall stream with GainTransient.
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                mAudioManager.requestAudioFocus(mFocusChangeListener, 
                    streamType.toAudioStreamTypeConstant(),
                    focusGain.toAudioFocusGainConstant());
        }

        public void abandonAudioFocus() {
            mAudioManager.abandonAudioFocus(mFocusChangeListener);
        }

        
        /**
         * Every listed mode asks for transient focus. Only DTMF lets other apps keep playing at
         * lowered volume.
         */
        AudioFocusGain getFocusGainForMode(BridgeController.Mode mode) {
            switch (mode) {
                case Record:
                case Call:
                case Ringtone:
                case Playback:
                    return AudioFocusGain.GainTransient;
                case DTMF:
                    return AudioFocusGain.GainTransientMayDuck;
                default:
                    return null;
            }
        }

        AudioStreamType getStreamType(BridgeController.Mode mode) {
            switch (mode) {
                case Record:
                case Playback:
                    return AudioStreamType.Music;
                case Call:
                    return AudioStreamType.VoiceCall;
                case Ringtone:
                    return AudioStreamType.Ring;
                case DTMF:
                    return AudioStreamType.DTMF;
                default:
                    return null;
            }
        }

        /**
         * Whether audio focus can be delayed, see
         * {@link AudioManager#requestAudioFocus(AudioFocusRequest)}
         */
        boolean acceptsDelayedFocusGain(BridgeController.Mode mode) {
            // Only call audio and ringing may wait for focus; any other mode either gets focus at
            // once or fails.
            switch (mode) {
                case Call:
                case Ringtone:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Builds an AudioFocusRequest from usage, content type, gain and the delayed-gain flag,
     * instead of a stream type.
     */
    private class Api26 extends Api21 {
        /**
         * Kept because abandonAudioFocusRequest must be given the request that was used to request
         * focus. A new request replaces the stored one.
         */
        AudioFocusRequest mCurrentRequest;

        @Override
        public boolean requestAudioFocus(BridgeController.Mode mode) {
            AudioFocusGain focusGain = getFocusGainForMode(mode);
            AudioUsageMode usageMode = getUsageForMode(mode);
            boolean delay = acceptsDelayedFocusGain(mode);

            if (focusGain == null) {
                LOG.debug("Not requesting focus for mode %s, failed to determine AudioFocusGain", mode.name());
                return false;
            }

            if (usageMode == null) {
                LOG.debug("Not requesting focus for mode %s, failed to determine AudioUsageMode", mode.name());
                return false;
            }

            // Its default case returns Unknown, but any mode that reaches this line is listed
            // there, because unlisted modes already failed the usage check.
            AudioContentType contentType = getContentTypeForMode(mode);

            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
            audioAttributesBuilder.setUsage(usageMode.toAudioUsageModeConstant());
            audioAttributesBuilder.setContentType(contentType.toAudioContentTypeConstant());

            AudioFocusRequest.Builder requestBuilder = new AudioFocusRequest.Builder(focusGain.toAudioFocusGainConstant());
            requestBuilder.setAudioAttributes(audioAttributesBuilder.build());
            requestBuilder.setOnAudioFocusChangeListener(mFocusChangeListener);
            // The listener set on the line above is what later delivers the grant when the request
            // returns AUDIOFOCUS_REQUEST_DELAYED.
            requestBuilder.setAcceptsDelayedFocusGain(delay);

            mCurrentRequest = requestBuilder.build();

            LOG.info(
                "Requesting audio focus for mode %s, focus gain: %s, usage: %s, content type: %s, accept delayed focus gain: %b",
                mode.name(),
                focusGain.name(),
                usageMode.name(),
                contentType.name(),
                delay);

            // Example: Call builds VoiceCommunication usage, Speech content, GainTransient and
            // accepts a delayed grant. A delayed result is not AUDIOFOCUS_REQUEST_GRANTED, so it
            // returns false.
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                mAudioManager.requestAudioFocus(mCurrentRequest);
        }

        public void abandonAudioFocus() {
            // Skipped when nothing was requested, or when focus was already abandoned; the request
            // is then cleared so a second abandon does nothing.
            if (mCurrentRequest != null) {
                mAudioManager.abandonAudioFocusRequest(mCurrentRequest);
            }
            mCurrentRequest = null;
        }

        AudioUsageMode getUsageForMode(BridgeController.Mode mode) {
            switch (mode) {
                case Record:
                case Playback:
                    return AudioUsageMode.Media;
                case Call:
                    return AudioUsageMode.VoiceCommunication;
                case Ringtone:
                    return AudioUsageMode.NotificationRingtone;
                case DTMF:
                    return AudioUsageMode.VoiceCommunicationSignalling;
                default:
                    return null;
            }
        }

        /**
         * Record and Call are both speech content, although Record shares Media usage with
         * Playback.
         */
        AudioContentType getContentTypeForMode(BridgeController.Mode mode) {
            switch (mode) {
                case Record:
                case Call:
                    return AudioContentType.Speech;
                case Ringtone:
                case Playback:
                    return AudioContentType.Music;
                case DTMF:
                    return AudioContentType.Sonification;
                default:
                    return AudioContentType.Unknown;
            }
        }
    }
}

/*
 * Starts and stops a repeating ringer vibration for native callers. It also decides, from
 * do-not-disturb, the ringer mode and the system setting, whether the ringer should vibrate. A
 * requested-state flag makes repeated start or stop calls do nothing. Each change goes through
 * syncVibrationState to VibrationScheduler, which defers the actual vibration until
 * ElevationStateManager reports the agent as elevated. Stopping either cancels that pending
 * callback or cancels a running vibration.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.content.Context;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.internal.DndUtil;
import cz.dorvezo.libsoftphone.internal.service.ElevationStateManager;

public class VibratingManager extends VoiceUnitManager {

    /**
     * Uses the Vibrator pattern format with repeat index 0: no initial delay, then 500 ms on, 300
     * ms off, 500 ms on, 300 ms off, looping from the start until cancelled.
     */
    private static final long[] VIBRATION = {0, 500, 300, 500, 300};

    private static final Log LOG = VoiceUnitManager.LOG.scopedFor(VibratingManager.class);

    private final VibrationScheduler mVibrationScheduler = new VibrationScheduler();

    /**
     * Records what the native side asked for, not what the hardware is doing; on a device without
     * a vibrator it can still be true.
     */
    private boolean mVibrationRequested = false;

    @JNI
    public VibratingManager() {
    }

    @JNI
    private void vibrate() {
        if (mVibrationRequested) {
            return;
        }

        mVibrationRequested = true;
        syncVibrationState();
    }

    @JNI
    private void stopVibrating() {
        if (!mVibrationRequested) {
            return;
        }

        mVibrationRequested = false;
        syncVibrationState();
    }

    @JNI
    private boolean isVibrating() {
        return mVibrationRequested;
    }

    @JNI
    protected boolean shouldRingerVibrate() {
        boolean dnd = DndUtil.isDndOn();

        // During do-not-disturb, only a priority caller can make the ringer vibrate.
        if (dnd && !DndUtil.isPriorityNumberCalling()) {
            return false;
        }

        AudioManager audioManager = (AudioManager)AndroidUtil.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                return false;

            case AudioManager.RINGER_MODE_VIBRATE:
                return true;

            // The default label falls through to the normal-mode branch, so any other ringer mode
            // follows VIBRATE_WHEN_RINGING too. A missing setting reads as 0, which means no
            // vibration.
            default:
            case AudioManager.RINGER_MODE_NORMAL:
                return Settings.System.getInt(
                    AndroidUtil.getApplicationContext().getContentResolver(),
                    Settings.System.VIBRATE_WHEN_RINGING, 0) > 0;
        }
    }

    private void syncVibrationState() {
        if (mVibrationRequested) {
            startVibrationUnchecked();
        } else {
            stopVibrationUnchecked();
        }
    }

    /**
     * Catches any Throwable, so a failure in the vibrator or scheduler is logged and does not
     * reach the JNI caller.
     */
    private void startVibrationUnchecked() {
        try {
            if (mVibrationScheduler.isVibrating()) {
                return;
            }

            LOG.debug("Trying to vibrate");
            mVibrationScheduler.startVibrating();
        } catch (Throwable t) {
            LOG.error("Error while trying to vibrate: %s", t);
        }
    }

    private void stopVibrationUnchecked() {
        try {
            if (!mVibrationScheduler.isVibrating()) {
                return;
            }

            LOG.debug("Trying to stop vibrating");
            mVibrationScheduler.stopVibration();
        } catch (Throwable t) {
            LOG.error("Error while trying to stop vibrating: %s", t);
        }
    }

    /**
     * Schedules the vibration actions,
     * which currently means to run it when the agent is elevated.
     */
    private static final class VibrationScheduler {
        private final Vibrator mVibrator = (Vibrator)AndroidUtil.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        private Disposable mOnElevated = Disposable.disposed();
        private boolean mVibrating = false;
        private boolean mVibrationScheduled = false;

        /**
         * Starts vibrating or schedules it for later, depending on the elevation state.
         * If the actions above are either already concluded or in progress,
         * this method does nothing.
         */
        public void startVibrating() {
            // Without a vibrator, mVibrating stays false, so a later stopVibration does nothing.
            if (!mVibrator.hasVibrator()) {
                return;
            }

            if (mVibrating) {
                // nothing needs to be done
                return;
            }

            mVibrating = true;

            if (!mVibrationScheduled) {
                LOG.info("scheduling vibration");

                mVibrationScheduled = true;
                // The returned Disposable is kept so that stopVibration can cancel the callback
                // before it runs.
                mOnElevated = ElevationStateManager.getInstance().runWhenElevated(
                    this::startVibrationUnchecked);
            }
        }

        /**
         * Stops the scheduled vibration (if running),
         * this method is a noop when the vibration is either stopped or not scheduled yet.
         */
        public void stopVibration() {
            if (!mVibrating) {
                // nothing needs to be done
                return;
            }

            // While the callback is still pending, the vibrator has not started, so disposing the
            // callback is enough.
            if (mVibrationScheduled) {
                // the vibration is scheduled, cancel it immediately
                LOG.info("stopping scheduled vibration");

                mVibrationScheduled = false;
                mOnElevated.dispose();
            } else {
                LOG.info("stopping vibration");

                // The elevated callback has already run and cleared mVibrationScheduled, so the
                // running waveform must be cancelled.
                mVibrator.cancel();
            }

            mVibrating = false;
        }

        public boolean isVibrating() {
            return mVibrating;
        }

        private void startVibrationUnchecked() {
            LOG.info("starting vibration");
            // Cleared before vibrating, so a later stopVibration cancels the vibrator instead of
            // disposing a callback that has already run.
            mVibrationScheduled = false;
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                mVibrator.vibrate(VIBRATION, 0);
            } else {
                mVibrator.vibrate(VibrationEffect.createWaveform(VIBRATION, 0));
            }
        }
    }
}

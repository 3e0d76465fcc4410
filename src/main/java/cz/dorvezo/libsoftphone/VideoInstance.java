package cz.dorvezo.libsoftphone;

import android.view.SurfaceView;

import cz.dorvezo.ali.JNI;

/**
 * Video of the calls: the core renders the video streams into the preview views it is given.
 */
public final class VideoInstance {
    @JNI
    public static native void addOutgoingPreview(SurfaceView view);

    @JNI
    public static native void addIncomingPreview(SurfaceView view);
}

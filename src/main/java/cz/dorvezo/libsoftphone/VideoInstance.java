package cz.dorvezo.libsoftphone;

import android.view.SurfaceView;

/**
 * Video of the calls: the core renders the video streams into the preview views it is given.
 */
public class VideoInstance {
    public static native void addOutgoingPreview(SurfaceView view);

    public static native void addIncomingPreview(SurfaceView view);
}

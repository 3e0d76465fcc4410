// Stands in for the native core's video renderer behind VideoInstance: it keeps the preview views it renders into.
package stubs.core;

import android.view.SurfaceView;

import cz.dorvezo.libsoftphone.VideoInstance;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.LinkedHashSet;
import java.util.Set;

@Implements(VideoInstance.class)
public class VideoInstanceShadow {
    private static final Set<SurfaceView> sOutgoingPreviews = new LinkedHashSet<>();
    private static final Set<SurfaceView> sIncomingPreviews = new LinkedHashSet<>();

    @Implementation
    protected static void addOutgoingPreview(SurfaceView view) {
        sOutgoingPreviews.add(view);
    }

    @Implementation
    protected static void addIncomingPreview(SurfaceView view) {
        sIncomingPreviews.add(view);
    }

    /** The views the app gave for the camera's video. */
    public static Set<SurfaceView> outgoingPreviews() {
        return new LinkedHashSet<>(sOutgoingPreviews);
    }

    /** The views the app gave for the remote party's video. */
    public static Set<SurfaceView> incomingPreviews() {
        return new LinkedHashSet<>(sIncomingPreviews);
    }

    @Resetter
    public static void reset() {
        sOutgoingPreviews.clear();
        sIncomingPreviews.clear();
    }
}

// Stand-in for CameraX's androidx.camera.core.ImageInfo (not served by Maven Central): the members the frame processors use.
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}

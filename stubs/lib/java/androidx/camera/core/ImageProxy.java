// Stand-in for CameraX's androidx.camera.core.ImageProxy (not served by Maven Central): the members the frame processors use.
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    Image getImage();

    interface PlaneProxy {
        int getRowStride();

        ByteBuffer getBuffer();
    }
}

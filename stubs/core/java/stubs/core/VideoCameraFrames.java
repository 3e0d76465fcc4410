// Stands in for the device camera: frames as CameraX hands them to the frame processors.
package stubs.core;

import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public final class VideoCameraFrames {
    private VideoCameraFrames() {
    }

    /** A frame whose luma is dark at the border and bright inside (the person); onClose runs when it is closed. */
    public static ImageProxy frame(int width, int height, int rotationDegrees, Runnable onClose) {
        final byte[] luma = new byte[width * height];
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                luma[y * width + x] = (byte) 200;
            }
        }
        return new ImageProxy() {
            @Override
            public void close() {
                onClose.run();
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                // Only a luma plane is given; a CameraX frame in its default YUV_420_888 format
                // has three (Y, U, V).
                return new PlaneProxy[]{new PlaneProxy() {
                    @Override
                    public int getRowStride() {
                        return width;
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return ByteBuffer.wrap(luma);
                    }
                }};
            }

            @Override
            public ImageInfo getImageInfo() {
                return new ImageInfo() {
                    @Override
                    public long getTimestamp() {
                        // Timestamp is fixed at 0; CameraX gives each frame its capture time.
                        return 0;
                    }

                    @Override
                    public int getRotationDegrees() {
                        return rotationDegrees;
                    }
                };
            }

            @Override
            public Image getImage() {
                return null;
            }
        };
    }
}

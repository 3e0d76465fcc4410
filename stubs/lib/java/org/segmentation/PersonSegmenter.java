// Stand-in for the person-segmentation model (not served by any registry): a mask computed from the frame's luma.
package org.segmentation;

import java.nio.ByteBuffer;

public final class PersonSegmenter {
    /** Luma difference from the background above which a pixel counts as the person. */
    private static final int THRESHOLD = 24;

    private PersonSegmenter() {}

    /**
     * Returns one value per pixel, 1 for the person and 0 for the background. The frame's border
     * is taken as background; pixels whose luma differs from its mean belong to the person.
     */
    public static float[] segment(ByteBuffer luma, int width, int height, int rowStride) {
        long sum = 0;
        int count = 0;
        for (int x = 0; x < width; x++) {
            sum += luma(luma, x, 0, rowStride) + luma(luma, x, height - 1, rowStride);
            count += 2;
        }
        for (int y = 1; y < height - 1; y++) {
            sum += luma(luma, 0, y, rowStride) + luma(luma, width - 1, y, rowStride);
            count += 2;
        }
        final long background = sum / count;
        final float[] mask = new float[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                mask[y * width + x] = Math.abs(luma(luma, x, y, rowStride) - background) > THRESHOLD ? 1f : 0f;
            }
        }
        return mask;
    }

    private static int luma(ByteBuffer luma, int x, int y, int rowStride) {
        return luma.get(y * rowStride + x) & 0xFF;
    }
}

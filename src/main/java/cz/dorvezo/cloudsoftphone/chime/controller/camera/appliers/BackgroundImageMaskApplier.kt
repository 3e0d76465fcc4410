/*
 * Composites camera frames over a fixed picture.
 */
package cz.dorvezo.cloudsoftphone.chime.controller.camera.appliers

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.util.Size

/**
 * The background is [image], which has the frame's size.
 */
class BackgroundImageMaskApplier(context: Context, frameSize: Size, image: Bitmap) :
    RenderScriptMaskApplier(context, frameSize) {
    /**
     * The picture is copied once and must match the frame size for copyFrom.
     */
    private val imageAllocation = createRgbaAllocation().apply { copyFrom(image) }

    override fun drawBackground(frame: Allocation, output: Allocation) {
        // Each frame copies the whole stored picture into output; the camera frame is not read.
        output.copy2DRangeFrom(0, 0, frameSize.width, frameSize.height, imageAllocation, 0, 0)
    }
}

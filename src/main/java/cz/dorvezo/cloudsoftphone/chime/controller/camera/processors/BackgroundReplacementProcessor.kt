/*
 * Builds the replacement-background applier by loading an asset image, turning it to match the
 * camera rotation and cropping it to the frame size. The base pipeline calls createApplier
 * whenever it rebuilds its applier, including after size or rotation changes, so the image is
 * reloaded with the current frameSize and rotation each time.
 */
package cz.dorvezo.cloudsoftphone.chime.controller.camera.processors

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils

import cz.dorvezo.ali.AndroidUtil
import cz.dorvezo.ali.Log
import cz.dorvezo.cloudsoftphone.chime.controller.camera.appliers.BackgroundImageMaskApplier
import cz.dorvezo.cloudsoftphone.chime.controller.camera.appliers.RenderScriptMaskApplier

import java.io.IOException
import java.io.InputStream

class BackgroundReplacementProcessor: RenderScriptSegmenterProcessor() {
    private val LOG = Log(BackgroundReplacementProcessor::class.java)

    override fun createApplier(): RenderScriptMaskApplier {
        val bitmap = loadBackgroundImage()
        return BackgroundImageMaskApplier(AndroidUtil.getContext(), frameSize, bitmap)
    }

    private fun loadBackgroundImage(): Bitmap {
        val assetManager = AndroidUtil.getResources().assets
        var stream: InputStream? = null
        try {
            stream = assetManager.open("segmentation_bg.png")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val bitmap = BitmapFactory.decodeStream(stream)
        stream?.close()

        // Rotates first, then scales and center-crops to the frame, so the crop is taken in the
        // frame's own orientation.
        return ThumbnailUtils.extractThumbnail(
            applyRotation(bitmap, rotation),
            frameSize.width,
            frameSize.height
        )
    }

    private fun applyRotation(bitmap: Bitmap, rotation: Int): Bitmap {
        var rotated = bitmap

        when (rotation ) {
            // Turn the background so it matches the orientation of the camera frame
            0 -> rotated = rotateBitmap(bitmap, 180f)
            270 -> rotated = rotateBitmap(bitmap, 90f)
            90 -> rotated = rotateBitmap(bitmap, -90f)
        }

        // Any rotation not matched above, such as 180, leaves the decoded image as it is.
        return rotated
    }

    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // The final true turns on bilinear filtering while the matrix resamples the pixels.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
            matrix, true)
    }
}

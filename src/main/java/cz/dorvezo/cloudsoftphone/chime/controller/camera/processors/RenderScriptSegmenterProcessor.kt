/*
 * Runs the shared RenderScript stage of segmentation: it feeds each camera image with its mask
 * into an applier through an ImageWriter and wraps the applier's RGBA output as a VideoFrame. The
 * applier and writer are created lazily on the first frame, rebuilt together when frame size or
 * rotation changes, and released on destroy. Subclasses only choose the applier.
 */
package cz.dorvezo.cloudsoftphone.chime.controller.camera.processors

import android.media.ImageWriter

import androidx.camera.core.ImageProxy

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoFrame
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.buffer.VideoFrameRGBABuffer

import cz.dorvezo.ali.Log
import cz.dorvezo.cloudsoftphone.chime.controller.camera.appliers.RenderScriptMaskApplier

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class RenderScriptSegmenterProcessor() : SegmenterProcessor() {
    private var maskApplier: RenderScriptMaskApplier? = null

    private var maskApplierInput: ImageWriter? = null

    private val LOG = Log(RenderScriptSegmenterProcessor::class.java)

    protected abstract fun createApplier(): RenderScriptMaskApplier

    /**
     * Suspends until the applier's buffer callback fires, so each frame finishes before the caller
     * can submit the next; a second callback for the same frame would resume twice and throw.
     */
    override suspend fun applyImageProcessing(frame: ImageProxy, mask: FloatArray, callback: (VideoFrame) -> Unit) =
        suspendCoroutine { cont ->
            if (maskApplier == null) {
                initApplier()
            }
            // RGBA output uses four bytes per pixel
            val stride = frame.planes[0].rowStride * 4
            maskApplier!!.setMask(mask)
            // Replaced on every frame because it captures this frame's timestamp and continuation.
            maskApplier!!.setBufferCallback { buffer ->
                buffer.rewind()
                callback(
                    VideoFrame(
                        frame.imageInfo.timestamp,
                        VideoFrameRGBABuffer(
                            frameSize.width,
                            frameSize.height,
                            buffer,
                            stride,
                            { buffer.rewind() }
                        ),
                        rotation = videoRotation
                    )
                )
                cont.resume(Unit)
            }

            // Queued last so the mask and callback are already set before the applier can produce
            // output.
            maskApplierInput!!.queueInputImage(frame.image!!)
    }

    override fun onFrameSizeChanged() {
        onConfigChanged()
    }

    override fun onFrameRotationChanged() {
        onConfigChanged()
    }

    private fun initApplier() {
        maskApplier = createApplier()
        // The writer holds one image at a time, matching the one-frame-at-a-time suspension above.
        maskApplierInput = ImageWriter.newInstance(maskApplier!!.inputSurface, 1)
    }

    protected open fun onConfigChanged() {
        updateConversionScript()
    }

    private fun destroyConversionScript() {
        maskApplierInput?.close()
        maskApplier?.destroy()
        maskApplierInput = null
        maskApplier = null
    }

    override fun onDestroy() {
        destroyConversionScript()
    }

    private fun updateConversionScript() {
        destroyConversionScript()
        initApplier()
    }
}

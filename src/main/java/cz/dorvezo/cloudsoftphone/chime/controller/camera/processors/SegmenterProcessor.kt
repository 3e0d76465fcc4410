package cz.dorvezo.cloudsoftphone.chime.controller.camera.processors

import android.util.Size

import androidx.camera.core.ImageProxy

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoFrame
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoRotation

import kotlinx.coroutines.runBlocking

import org.segmentation.PersonSegmenter

/**
 * Follows the frames' size and rotation, segments each frame into a person mask and hands both to
 * applyImageProcessing. The frame is closed once its output is delivered.
 */
abstract class SegmenterProcessor : FrameProcessor {
    protected var frameSize = Size(0, 0)
        private set

    protected var rotation = 0
        private set

    protected var videoRotation = VideoRotation.Rotation0
        private set

    private var hasFrame = false

    protected abstract suspend fun applyImageProcessing(frame: ImageProxy, mask: FloatArray, callback: (VideoFrame) -> Unit)

    protected abstract fun onFrameSizeChanged()

    protected abstract fun onFrameRotationChanged()

    protected abstract fun onDestroy()

    override fun processFrame(frame: ImageProxy, callback: (VideoFrame) -> Unit) {
        try {
            updateFrameConfig(frame)
            // The first plane of a YUV frame is its luma, one byte per pixel.
            val luma = frame.planes[0]
            val mask = PersonSegmenter.segment(luma.buffer, frame.width, frame.height, luma.rowStride)
            runBlocking { applyImageProcessing(frame, mask, callback) }
        } finally {
            frame.close()
        }
    }

    override fun destroy() {
        onDestroy()
    }

    private fun updateFrameConfig(frame: ImageProxy) {
        val size = Size(frame.width, frame.height)
        val degrees = frame.imageInfo.rotationDegrees
        val sizeChanged = size != frameSize
        val rotationChanged = degrees != rotation
        frameSize = size
        rotation = degrees
        videoRotation = VideoRotation.from(degrees)
        // The first frame only sets the values: nothing was built for earlier ones.
        if (!hasFrame) {
            hasFrame = true
            return
        }
        if (sizeChanged) {
            onFrameSizeChanged()
        }
        if (rotationChanged) {
            onFrameRotationChanged()
        }
    }
}

/*
 * Defines the per-frame processing contract, where results arrive through the callback and destroy
 * releases resources, plus a factory mapping each use case to a processor; NONE yields null, so
 * callers must handle having no processor.
 */
package cz.dorvezo.cloudsoftphone.chime.controller.camera.processors

import androidx.camera.core.ImageProxy

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoFrame

interface FrameProcessor {
    enum class UseCase {
        SWAP_BACKGROUND,
        BLUR_BACKGROUND,
        NONE;
    }
    companion object {
        fun getFrameProcessor(useCase: UseCase): FrameProcessor? {
            return when (useCase) {
                UseCase.SWAP_BACKGROUND -> BackgroundReplacementProcessor()
                UseCase.BLUR_BACKGROUND -> BackgroundBlurProcessor()
                else -> null
            }
        }
    }

    fun processFrame(frame: ImageProxy, callback: (VideoFrame) -> Unit)
    fun destroy()
}

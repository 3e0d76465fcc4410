package cz.dorvezo.softphone.call

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import android.view.View
import android.view.View.*
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoFrame
import cz.dorvezo.cloudsoftphone.chime.controller.camera.processors.*
import cz.dorvezo.cloudsoftphone.chime.controller.camera.processors.FrameProcessor.UseCase
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.libsoftphone.data.Call
import cz.dorvezo.libsoftphone.event.CallEvent
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stubs.core.InstanceAudioShadow
import stubs.core.InstanceCallsShadow
import stubs.core.VideoCallHandlerShadow
import stubs.core.VideoInstanceShadow

@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    private fun CallActivity.visibilities(vararg ids: Int) = ids.map { requireViewById<View>(it).visibility }

    @Test
    fun callScreenShowsTheControlledVideoCall() {
        app.grantPermissions(Manifest.permission.CAMERA)
        val call = CallEvent(7, 0)
        InstanceCallsShadow.ringCall(7)
        InstanceCallsShadow.setVideoAvailable(7, true, false)
        VideoCallHandlerShadow.reportControlledCall(call)
        val activity = Robolectric.buildActivity(CallActivity::class.java, app.nextStartedActivity).setup().get()
        assertEquals(listOf(VISIBLE, INVISIBLE, VISIBLE), activity.visibilities(R.id.incoming_video_view, R.id.outgoing_video_view, R.id.call_incoming_label))
        assertEquals(setOf(activity.requireViewById<View>(R.id.outgoing_video_view)), VideoInstanceShadow.outgoingPreviews())
        VideoCallHandlerShadow.setVideoAvailability(call, true, true)
        InstanceCallsShadow.setCallState(7, Call.State.Established)
        InstanceAudioShadow.setMuted(true)
        VideoCallHandlerShadow.reportCallState(call, Call.State.Established)
        assertEquals(listOf(VISIBLE, GONE, VISIBLE, VISIBLE),
            activity.visibilities(R.id.outgoing_video_view, R.id.call_incoming_label, R.id.call_elapsed_time, R.id.call_mute_indicator))
        activity.requireViewById<View>(R.id.call_back_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noControlledCallShowsNothing() {
        VideoCallHandlerShadow.reportControlledCall(null)
        assertNull(app.nextStartedActivity)
        val activity = Robolectric.buildActivity(CallActivity::class.java).setup().get()
        assertEquals(listOf(INVISIBLE, GONE), activity.visibilities(R.id.incoming_video_view, R.id.call_incoming_label))
    }

    private fun frame(width: Int, rotation: Int, events: MutableList<String>) = object : ImageProxy {
        override fun close() { events += "close" }
        override fun getWidth() = width
        override fun getHeight() = 4
        override fun getImage() = null
        override fun getImageInfo() = object : ImageInfo {
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = rotation
        }
        override fun getPlanes() = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = width
            override fun getBuffer() = ByteBuffer.wrap(ByteArray(width * 4) { if (it % width in 1..width - 2 && it / width in 1..2) 99 else 0 })
        })
    }

    @Test
    fun segmenterRebuildsOnSizeOrRotationChange() {
        assertTrue(FrameProcessor.getFrameProcessor(UseCase.BLUR_BACKGROUND) is BackgroundBlurProcessor)
        assertNull(FrameProcessor.getFrameProcessor(UseCase.NONE))
        val events = mutableListOf<String>()
        val processor = object : SegmenterProcessor() {
            override suspend fun applyImageProcessing(frame: ImageProxy, mask: FloatArray, callback: (VideoFrame) -> Unit) {
                events += "person ${mask.count { it == 1f }}"
            }
            override fun onFrameSizeChanged() { events += "size" }
            override fun onFrameRotationChanged() { events += "rotation" }
            override fun onDestroy() { events += "destroy" }
        }
        listOf(frame(4, 0, events), frame(4, 0, events), frame(5, 90, events)).forEach { processor.processFrame(it) {} }
        processor.destroy()
        assertEquals(listOf("person 4", "close", "person 4", "close", "size", "rotation", "person 6", "close", "destroy"), events)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun replacementBackgroundTurnsWithTheFrame() {
        val processor = FrameProcessor.getFrameProcessor(UseCase.SWAP_BACKGROUND) as BackgroundReplacementProcessor
        val (left, right) = Color.rgb(0xe5, 0x39, 0x35) to Color.rgb(0x1e, 0x88, 0xe5)
        for ((rotation, corner) in mapOf(0 to right, 90 to right, 180 to left, 270 to left)) {
            val size = if (rotation % 180 == 0) Size(64, 48) else Size(48, 64)
            ReflectionHelpers.setField(SegmenterProcessor::class.java, processor, "frameSize", size)
            ReflectionHelpers.setField(SegmenterProcessor::class.java, processor, "rotation", rotation)
            val bitmap = ReflectionHelpers.callInstanceMethod<Bitmap>(processor, "loadBackgroundImage")
            assertEquals(listOf(size.width, size.height, corner), listOf(bitmap.width, bitmap.height, bitmap.getPixel(0, 0)))
        }
    }
}

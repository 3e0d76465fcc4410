package cz.dorvezo.softphone.call

import android.Manifest
import android.graphics.*
import android.util.Size
import android.view.View
import android.view.View.*
import androidx.camera.core.ImageProxy
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoFrame
import cz.dorvezo.cloudsoftphone.chime.controller.camera.processors.*
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.libsoftphone.data.Call
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stubs.core.*

@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun callScreenShowsTheControlledVideoCall() {
        app.grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CallActivity::class.java).setup().get()
        val views = listOf(R.id.incoming_video_view, R.id.outgoing_video_view, R.id.call_incoming_label, R.id.call_elapsed_time, R.id.call_mute_indicator, R.id.call_back_button)
            .map { activity.requireViewById<View>(it) }
        val shown = { views.map { it.visibility } }
        assertEquals(listOf(INVISIBLE, INVISIBLE, GONE, GONE, GONE, VISIBLE), shown())
        val call = VideoCallHandlerShadow.ringVideoCall(7, true, false)
        assertNotNull(app.nextStartedActivity)
        assertEquals(listOf(VISIBLE, INVISIBLE, VISIBLE, GONE, GONE, VISIBLE), shown())
        VideoCallHandlerShadow.setVideoAvailability(call, true, true)
        InstanceAudioShadow.setMuted(true)
        VideoCallHandlerShadow.reportCallState(call, Call.State.Established)
        assertEquals(listOf(VISIBLE, VISIBLE, GONE, VISIBLE, VISIBLE, VISIBLE), shown())
        assertEquals(views.take(2).toSet(), VideoInstanceShadow.incomingPreviews() + VideoInstanceShadow.outgoingPreviews())
        views[5].performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun frameProcessorsFollowTheFrames() {
        assertTrue(FrameProcessor.getFrameProcessor(FrameProcessor.UseCase.BLUR_BACKGROUND) is BackgroundBlurProcessor)
        assertNull(FrameProcessor.getFrameProcessor(FrameProcessor.UseCase.NONE))
        val events = mutableListOf<String>()
        val segmenter = object : SegmenterProcessor() {
            override suspend fun applyImageProcessing(frame: ImageProxy, mask: FloatArray, callback: (VideoFrame) -> Unit) {}
            override fun onFrameSizeChanged() { events += "size" }
            override fun onFrameRotationChanged() { events += "rotation" }
            override fun onDestroy() {}
        }
        for ((width, rotation) in listOf(4 to 0, 4 to 0, 5 to 90)) segmenter.processFrame(VideoCameraFrames.frame(width, 4, rotation) { events += "close" }) {}
        assertEquals(listOf("close", "close", "size", "rotation", "close"), events)

        val replacement = FrameProcessor.getFrameProcessor(FrameProcessor.UseCase.SWAP_BACKGROUND) as BackgroundReplacementProcessor
        ReflectionHelpers.setField(replacement, "frameSize", Size(48, 64))
        assertEquals(listOf(Color.BLUE, Color.BLUE, Color.RED, Color.RED), listOf(0, 90, 180, 270).map {
            ReflectionHelpers.setField(replacement, "rotation", it)
            ReflectionHelpers.callInstanceMethod<Bitmap>(replacement, "loadBackgroundImage").getPixel(0, 0)
        })
    }
}

/*
 * Checks the call screen's views as a video call rings, gets video and is established, and which
 * frame processor each camera use case gives.
 */
package cz.dorvezo.softphone.call

import android.Manifest
import android.view.View
import android.view.View.*
import cz.dorvezo.cloudsoftphone.chime.controller.camera.processors.*
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.libsoftphone.data.Call
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import stubs.core.*

@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun callScreenShowsTheControlledVideoCall() {
        app.grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CallActivity::class.java).setup().get()
        // In order: incoming video, outgoing video, incoming label, elapsed time, mute indicator
        // and back button, so each visibility list below reads position by position.
        val views = listOf(R.id.incoming_video_view, R.id.outgoing_video_view, R.id.call_incoming_label, R.id.call_elapsed_time, R.id.call_mute_indicator, R.id.call_back_button)
            .map { activity.requireViewById<View>(it) }
        val shown = { views.map { it.visibility } }
        assertEquals(listOf(INVISIBLE, INVISIBLE, GONE, GONE, GONE, VISIBLE), shown())
        val call = VideoCallHandlerShadow.ringVideoCall(7, true, false)
        assertNotNull(app.nextStartedActivity)
        // Ringing shows the incoming video view and label, while outgoing video, elapsed time and
        // mute stay hidden.
        assertEquals(listOf(VISIBLE, INVISIBLE, VISIBLE, GONE, GONE, VISIBLE), shown())
        VideoCallHandlerShadow.setVideoAvailability(call, true, true)
        InstanceAudioShadow.setMuted(true)
        VideoCallHandlerShadow.reportCallState(call, Call.State.Established)
        // Once established with video both ways and muted, the incoming label goes and both video
        // views, the elapsed time and the mute indicator show.
        assertEquals(listOf(VISIBLE, VISIBLE, GONE, VISIBLE, VISIBLE, VISIBLE), shown())
        // The two video views must be exactly the views handed to the video instance as previews.
        assertEquals(views.take(2).toSet(), VideoInstanceShadow.incomingPreviews() + VideoInstanceShadow.outgoingPreviews())
        views[5].performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun frameProcessorsFollowTheUseCase() {
        assertTrue(FrameProcessor.getFrameProcessor(FrameProcessor.UseCase.SWAP_BACKGROUND) is BackgroundReplacementProcessor)
        assertNull(FrameProcessor.getFrameProcessor(FrameProcessor.UseCase.NONE))
        val blur = FrameProcessor.getFrameProcessor(FrameProcessor.UseCase.BLUR_BACKGROUND)
        assertTrue(blur is BackgroundBlurProcessor)
        // Robolectric's RenderScript gives no input surface, so processing fails; the frame is closed all the same
        var closed = false
        assertTrue(runCatching { blur!!.processFrame(VideoCameraFrames.frame(4, 4, 0) { closed = true }) {} }.isFailure)
        assertTrue(closed)
    }
}

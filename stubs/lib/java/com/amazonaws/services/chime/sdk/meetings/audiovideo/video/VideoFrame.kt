// Stand-in for the Chime SDK's VideoFrame and VideoRotation (not served by Maven Central): the members the frame processors use.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.buffer.VideoFrameRGBABuffer

class VideoFrame(
    val timestampNs: Long,
    val buffer: VideoFrameRGBABuffer,
    val rotation: VideoRotation = VideoRotation.Rotation0
)

enum class VideoRotation(val degrees: Int) {
    Rotation0(0),
    Rotation90(90),
    Rotation180(180),
    Rotation270(270);

    companion object {
        fun from(degrees: Int): VideoRotation = entries.firstOrNull { it.degrees == degrees } ?: Rotation0
    }
}

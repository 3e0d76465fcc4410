// Stand-in for the Chime SDK's VideoFrameRGBABuffer (not served by Maven Central): an RGBA frame buffer.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video.buffer

import java.nio.ByteBuffer

class VideoFrameRGBABuffer(
    val width: Int,
    val height: Int,
    val data: ByteBuffer,
    val stride: Int,
    val releaseCallback: Runnable
)

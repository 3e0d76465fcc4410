package cz.dorvezo.cloudsoftphone.chime.controller.camera.appliers

import android.content.Context
import android.graphics.ImageFormat
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlend
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type
import android.util.Size
import android.view.Surface

import java.nio.ByteBuffer

/**
 * Takes YUV camera frames on [inputSurface], keeps the person that the mask marks and puts the
 * background that the subclass draws behind it, and hands each result as an RGBA buffer to the
 * buffer callback.
 */
abstract class RenderScriptMaskApplier(context: Context, protected val frameSize: Size) {
    protected val renderScript: RenderScript = RenderScript.create(context)

    private val input = Allocation.createTyped(
        renderScript,
        Type.Builder(renderScript, Element.YUV(renderScript))
            .setX(frameSize.width)
            .setY(frameSize.height)
            .setYuvFormat(ImageFormat.YUV_420_888)
            .create(),
        Allocation.USAGE_IO_INPUT or Allocation.USAGE_SCRIPT
    )
    private val frame = createRgbaAllocation()
    private val background = createRgbaAllocation()
    private val maskAllocation = createRgbaAllocation()
    private val inverseMaskAllocation = createRgbaAllocation()

    private val yuvToRgb = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))
    private val blend = ScriptIntrinsicBlend.create(renderScript, Element.U8_4(renderScript))

    private val maskBytes = ByteArray(frameSize.width * frameSize.height * 4)
    private val inverseMaskBytes = ByteArray(maskBytes.size)
    private val outputBytes = ByteArray(maskBytes.size)
    private val outputBuffer = ByteBuffer.wrap(outputBytes)

    @Volatile
    private var bufferCallback: ((ByteBuffer) -> Unit)? = null

    val inputSurface: Surface
        get() = input.surface

    init {
        yuvToRgb.setInput(input)
        input.setOnBufferAvailableListener { onInputAvailable() }
    }

    /**
     * Takes one value per pixel: 1 keeps the camera pixel, 0 shows the background.
     */
    fun setMask(mask: FloatArray) {
        for (i in mask.indices) {
            val value = (mask[i].coerceIn(0f, 1f) * 255).toInt()
            for (channel in 0 until 4) {
                maskBytes[i * 4 + channel] = value.toByte()
                inverseMaskBytes[i * 4 + channel] = (255 - value).toByte()
            }
        }
        maskAllocation.copyFrom(maskBytes)
        inverseMaskAllocation.copyFrom(inverseMaskBytes)
    }

    fun setBufferCallback(callback: (ByteBuffer) -> Unit) {
        bufferCallback = callback
    }

    /**
     * Fills [output] with the background for [frame], the camera frame in RGBA.
     */
    protected abstract fun drawBackground(frame: Allocation, output: Allocation)

    protected fun createRgbaAllocation(): Allocation =
        Allocation.createTyped(renderScript,
            Type.createXY(renderScript, Element.RGBA_8888(renderScript), frameSize.width, frameSize.height))

    private fun onInputAvailable() {
        input.ioReceive()
        yuvToRgb.forEach(frame)
        drawBackground(frame, background)
        // result = frame * mask + background * (1 - mask)
        blend.forEachMultiply(inverseMaskAllocation, background)
        blend.forEachMultiply(maskAllocation, frame)
        blend.forEachAdd(background, frame)
        frame.copyTo(outputBytes)
        outputBuffer.rewind()
        bufferCallback?.invoke(outputBuffer)
    }

    /**
     * Destroying the RenderScript context destroys every allocation and script made in it.
     */
    fun destroy() {
        input.setOnBufferAvailableListener(null)
        renderScript.destroy()
    }
}

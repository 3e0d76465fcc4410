/*
 * Composites camera frames over a blurred copy of themselves.
 */
package cz.dorvezo.cloudsoftphone.chime.controller.camera.appliers

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.ScriptIntrinsicBlur
import android.util.Size

/**
 * The background is the camera frame blurred.
 */
class BlurMaskApplier(context: Context, frameSize: Size) : RenderScriptMaskApplier(context, frameSize) {
    /**
     * One blur script, made once on the shared RenderScript context and reused for every frame.
     */
    private val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
        setRadius(BLUR_RADIUS)
    }

    override fun drawBackground(frame: Allocation, output: Allocation) {
        // Blurs frame into output, leaving frame itself untouched, since the blend afterwards
        // still needs the sharp pixels.
        blur.setInput(frame)
        blur.forEach(output)
    }

    companion object {
        // The largest radius RenderScript's blur takes.
        private const val BLUR_RADIUS = 25f
    }
}

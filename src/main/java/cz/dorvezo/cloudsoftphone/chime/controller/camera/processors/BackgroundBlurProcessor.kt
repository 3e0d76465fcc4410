/*
 * Plugs a BlurMaskApplier, sized to the current frame, into the shared segmentation pipeline;
 * masking, frame queuing and output delivery all come from RenderScriptSegmenterProcessor.
 */
package cz.dorvezo.cloudsoftphone.chime.controller.camera.processors

import cz.dorvezo.ali.AndroidUtil
import cz.dorvezo.ali.Log
import cz.dorvezo.cloudsoftphone.chime.controller.camera.appliers.BlurMaskApplier
import cz.dorvezo.cloudsoftphone.chime.controller.camera.appliers.RenderScriptMaskApplier

class BackgroundBlurProcessor: RenderScriptSegmenterProcessor() {
    private val LOG = Log(BackgroundBlurProcessor::class.java)

    override fun createApplier(): RenderScriptMaskApplier {
        return BlurMaskApplier(AndroidUtil.getContext(), frameSize)
    }
}

package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsNavigationScope

/**
 * JNI implementation of [FormsNavigationScope].
 */
data class NativeNavigationScope @JNI constructor(
    @field:JNI
    override val request: NativeNavigationRequest,
    @field:JNI
    override val params: HashMap<String, String>
) : FormsNavigationScope

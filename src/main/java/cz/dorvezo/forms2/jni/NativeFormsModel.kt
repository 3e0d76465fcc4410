package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsModel

/**
 * JNI implementation of [FormsModel].
 */
data class NativeFormsModel @JNI constructor(
    override val entrypoint: NativeNavigationRequest,
    override val pages: List<@JvmSuppressWildcards NativeFormsPageDescriptor>,
) : FormsModel

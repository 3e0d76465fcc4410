/*
 * Carries a page's translatable name and its route string, as built through the JNI constructor.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsPageDescriptor
import cz.dorvezo.libsoftphone.data.TranslationRequest

data class NativeFormsPageDescriptor @JNI constructor(
    override val pageName: TranslationRequest,
    override val route: String,
) : FormsPageDescriptor

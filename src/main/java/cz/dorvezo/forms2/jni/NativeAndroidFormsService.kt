package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI

import kotlin.jvm.JvmStatic

/**
 * Android-specific implementation of the Forms Service.
 * 
 * This class provides JNI access to the native Forms service for Android,
 * offering methods to retrieve Forms models and pages with different contexts.
 * 
 * @see cz.dorvezo.forms2.jni.NativeFormsModel
 * @see cz.dorvezo.forms2.jni.NativeFormsPage
 */
object NativeAndroidFormsService {

    /**
     * Retrieves the complete Forms model.
     * 
     * @return The Forms model as a [NativeFormsModel]
     */
    @JNI
    @JvmStatic
    external fun getFormsModel(): NativeFormsModel

    /**
     * Retrieves a Forms page using navigation request information.
     * 
     * @param request Forms navigation request parameters
     * @return The requested Forms page as a [NativeFormsPage]
     */
    @JNI
    @JvmStatic
    external fun getFormsPageRequest(request: NativeNavigationRequest): NativeFormsPage

    /**
     * Retrieves a Forms page using navigation scope information.
     * 
     * @param request Forms navigation scope parameters
     * @return The requested Forms page as a [NativeFormsPage]
     */
    @JNI
    @JvmStatic
    external fun getFormsPageScope(request: NativeNavigationScope): NativeFormsPage

}

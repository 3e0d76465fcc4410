/*
 * Implements FormsService by passing every call to NativeAndroidFormsService. Before each call it
 * converts the Kotlin navigation request or scope into its native counterpart.
 */
package cz.dorvezo.forms2

import cz.dorvezo.forms2.jni.NativeAndroidFormsService
import cz.dorvezo.forms2.jni.NativeNavigationRequest
import cz.dorvezo.forms2.jni.NativeNavigationScope
import cz.dorvezo.startup.ApplicationServices

class FormsServiceImpl : ApplicationServices.ServiceImpl(), FormsService {
    /**
     * Has no backing field, so every read asks the native service again.
     */
    override val formsModel: FormsModel
        get() = NativeAndroidFormsService.getFormsModel()

    override fun getFormsPage(request: FormsNavigationRequest): FormsPage {
        return NativeAndroidFormsService.getFormsPageRequest(
            NativeNavigationRequest(
                request.targetRoute
            )
        )
    }

    /**
     * Keeps only targetRoute from the nested request and copies params into a new HashMap.
     */
    override fun getFormsPage(scope: FormsNavigationScope): FormsPage {
        return NativeAndroidFormsService.getFormsPageScope(
            NativeNavigationScope(NativeNavigationRequest(scope.request.targetRoute), HashMap(scope.params))
        )
    }
}

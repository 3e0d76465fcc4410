/*
 * Native entry points for deeplinks: dialing a number with a dial action, provisioning from a URI
 * string, and provisioning a cloud account.
 */
package cz.dorvezo.deeplink

import cz.dorvezo.ali.JNI
import cz.dorvezo.libsoftphone.data.DialAction

/**
 * What the core does for a deeplink.
 */
object NativeDeeplink {
    @JNI
    @JvmStatic
    external fun dial(number: String, dialAction: DialAction)

    @JNI
    @JvmStatic
    external fun provisionFromUri(uri: String, secure: Boolean)

    @JNI
    @JvmStatic
    external fun provisionCloudAccount(cloudId: String)
}

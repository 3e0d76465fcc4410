/*
 * Exposes the core's provisioning state and commands as static native functions. Nothing is cached
 * on this side, so every query asks the core afresh.
 */
package cz.dorvezo.softphone.provisioning

import cz.dorvezo.ali.JNI
import cz.dorvezo.ali.Xml

/**
 * The core's provisioning state.
 */
object NativeProvisioning {
    @JNI
    @JvmStatic
    external fun hasPreparedProvisioning(): Boolean

    @JNI
    @JvmStatic
    external fun isProvisioned(): Boolean

    @JNI
    @JvmStatic
    external fun isTestProvisioning(): Boolean

    /**
     * Read by the provisioning service to choose the troubleshooting setting.
     */
    @JNI
    @JvmStatic
    external fun isTroubleshootingEnabled(): Boolean

    /** Completes provisioning with the external provisioning documents. */
    @JNI
    @JvmStatic
    external fun provision(extProv: Xml?, globalExtProv: Xml?)

    @JNI
    @JvmStatic
    external fun reprovision()

    @JNI
    @JvmStatic
    external fun clearProvisioning()
}

package cz.dorvezo.softphone.message

import cz.dorvezo.softphone.content.SoftphoneGuiContext

object MessageUtil {
    /** The messages tab shows while SMS is provisioned. */
    @JvmStatic
    fun shouldShowSmsTab(): Boolean = SoftphoneGuiContext.instance().smsEnabled.get()
}

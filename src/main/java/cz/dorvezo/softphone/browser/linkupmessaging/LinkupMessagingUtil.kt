package cz.dorvezo.softphone.browser.linkupmessaging

import android.text.TextUtils

import cz.dorvezo.softphone.content.SoftphoneGuiContext

object LinkupMessagingUtil {
    /** Messaging is on when a messaging UI host is provisioned. */
    @JvmStatic
    fun isLinkupMessagingEnabled(): Boolean =
        !TextUtils.isEmpty(SoftphoneGuiContext.instance().linkupMessagingUIHost.get())
}

package cz.dorvezo.softphone.call

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.telecom.CallRedirectionService
import android.telecom.PhoneAccountHandle
import cz.dorvezo.ali.Log
import cz.dorvezo.ali.PlatformApiCalls
import cz.dorvezo.libsoftphone.call.GSMCallsService
import cz.dorvezo.libsoftphone.telecom.TelecomUtil
import cz.dorvezo.softphone.call.dialog.CallRedirectionDialog
import cz.dorvezo.softphone.call.dialog.CallRedirectionDialogInterface
import cz.dorvezo.startup.Embryo

/**
 * Asked by the system about each dialled call: lets the user pick the original dialer or this app.
 */
class CallRedirectionServiceImp : CallRedirectionService() {

    private var handle: Uri? = null

    /** Set once the call is redirected, placed or cancelled; the system accepts one answer. */
    private var answered = true

    private val dialogInterface = object : CallRedirectionDialogInterface {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == -4 && answered) {
                reply(msg.replyTo, -3, false)
            }
            if (msg.what != -1 || answered) {
                return false
            }
            reply(msg.replyTo, -2, true)
            if (msg.data.getBoolean("message", false)) redirectIntoApp() else answer { placeCallUnmodified() }
            reply(msg.replyTo, -3, false)
            return true
        }
    }

    private val dialogWatcher = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(activity: Activity) {
            if (activity !is CallRedirectionDialog || !activity.isFinishing) {
                return
            }
            application.unregisterActivityLifecycleCallbacks(this)
            // The user left without choosing.
            answer { PlatformApiCalls.cancelCall(this@CallRedirectionServiceImp) }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    override fun onPlaceCall(handle: Uri, initialPhoneAccount: PhoneAccountHandle, allowInteractiveResponse: Boolean) {
        if (Embryo.getService(GSMCallsService::class.java).checkInIgnoreRedirection(this, handle)) {
            PlatformApiCalls.placeCallUnmodified(this)
            return
        }
        if (!allowInteractiveResponse) {
            placeCallUnmodified()
            return
        }

        this.handle = handle
        answered = false
        application.unregisterActivityLifecycleCallbacks(dialogWatcher)
        application.registerActivityLifecycleCallbacks(dialogWatcher)
        CallRedirectionDialog.showDialog(this, initialPhoneAccount, dialogInterface)
    }

    private fun redirectIntoApp() {
        val account = TelecomUtil.findSystemManagedPhoneAccountHandle(this)
        answer {
            if (account.isPresent) {
                redirectCall(handle!!, account.get(), false)
            } else {
                LOG.warning("No phone account of this app to redirect into, placing the call unmodified")
                placeCallUnmodified()
            }
        }
    }

    private fun answer(block: () -> Unit) {
        if (answered) {
            return
        }
        answered = true
        block()
    }

    private fun reply(messenger: Messenger?, what: Int, progress: Boolean) {
        val message = Message.obtain(null, what)
        message.data = Bundle().apply { putBoolean("message", progress) }
        try {
            messenger?.send(message)
        } catch (e: RemoteException) {
            LOG.warning("Failed to reply to the redirection dialog", e)
        }
    }

    companion object {
        private val LOG = Log(CallRedirectionServiceImp::class.java)
    }
}

/*
 * Drives the GUI side of the app interface as the core calls it, through a stub core and
 * Robolectric shadows of dialogs, notifications and started activities. Native callbacks are
 * shadow handles that add their name to pressed when they run and report whether they were
 * released. Each test can therefore check both which button fired and that every callback was let
 * go. Dialog steps end with idle because clicks post their work to the main looper.
 */
package cz.dorvezo.appinterface

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cz.dorvezo.forms.activity.WebViewActivity
import cz.dorvezo.gui.R
import cz.dorvezo.libsoftphone.callback.NativeCallback
import cz.dorvezo.libsoftphone.data.push.NotificationRequest
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.widget.DorvezoWebView

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import stubs.core.GuiAppInterfaceCore
import stubs.core.HandlesNativeCallbackShadow

import java.io.File

@RunWith(RobolectricTestRunner::class)
class NativeGuiAppInterfaceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so create is called anew at each use of core.
     */
    private val core get() = GuiAppInterfaceCore.create()
    private val pressed = mutableListOf<String>()
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup()

    private fun callback(name: String) = HandlesNativeCallbackShadow.create { pressed += name }
    private fun released(all: List<NativeCallback>) = all.all { HandlesNativeCallbackShadow.isReleased(it) }
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Clicks the positive button of the latest dialog, then idles so that the callback and the
     * dismissal posted by the click have run.
     */
    private fun press() = dialog().getButton(BUTTON_POSITIVE).performClick().also { idle() }

    @Test
    fun alertShowsWithOk() {
        // No Activity is active yet: the alert waits for the first one
        core.showAlert("T", "M")
        assertNull(ShadowDialog.getLatestDialog())
        home()
        assertEquals("M", dialog().findViewById<TextView>(android.R.id.message)!!.text)
        press()
        // After OK the alert is dismissed.
        assertFalse(dialog().isShowing)
    }

    @Test
    fun yesRunsItsCallbackAndClosesBoth() {
        home()
        val callbacks = listOf(callback("yes"), callback("no"))
        core.showAlertYesNo("T", "M", callbacks[0], callbacks[1])
        press()
        assertEquals(listOf("yes"), pressed)
        // Only yes ran, and both callbacks were released, including the one that was not chosen.
        assertTrue(!dialog().isShowing && released(callbacks))
    }

    @Test
    fun okCancelDisposedByTheCore() {
        val callbacks = listOf(callback("ok"), callback("cancel"))
        // Disposing a queued alert before any activity exists drops it: home then shows nothing
        // and both callbacks are released.
        core.showAlertOkCancel("T", "M", callbacks[0], callbacks[1]).dispose()
        home()
        assertTrue(ShadowDialog.getLatestDialog() == null && released(callbacks))
        // Disposing an alert that is already on screen dismisses it.
        core.showAlertOkCancel("T", "M", callback("ok"), callback("cancel")).dispose()
        assertFalse(dialog().isShowing)
    }

    @Test
    fun pickedOptionRunsAndAllClose() {
        home()
        val options = listOf("a", "b", "c").map { NativeAlertOption(it, callback(it)) }
        core.showOptionsAlert("T", "M", options.toTypedArray())
        // Position 1 is the second option, so only b runs, yet the callbacks of all options are
        // released.
        dialog().listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(listOf("b"), pressed)
        assertTrue(!dialog().isShowing && released(options.map { it.onClick }))
    }

    @Test
    fun notificationsPostOnTheGeneralChannel() {
        // Two different ids keep both notifications posted, and the texts are compared as a set,
        // so the posting order does not matter.
        core.showNotification(NotificationRequest(1, "T", "first"))
        core.showNotification(NotificationRequest(2, "T", "second"))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val texts = posted.map { it.channelId + ": " + it.extras.getString(Notification.EXTRA_TEXT) }
        assertEquals(setOf("general: first", "general: second"), texts.toSet())
    }

    @Test
    fun urlsOpenInTheAppOrInTheSystem() {
        // true opens the page inside the app; the started intent is fed to a built WebViewActivity
        // to check its title and the URL it loaded.
        core.openUrlInBrowser("https://a.com/a", "Page", true)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Page", page.findViewById<TextView>(R.id.web_view_title)!!.text)
        assertEquals("https://a.com/a", shadowOf(page.findViewById<DorvezoWebView>(R.id.web_view)).lastLoadedUrl)
        // false hands the URL to the system as an ACTION_VIEW intent, and the title may then be
        // null.
        core.openUrlInBrowser("https://a.com/b", null, false)
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://a.com/b", view.action to view.dataString)
    }

    @Test
    fun fileSharedOnlyIfValid() {
        val file = File(app.filesDir, "log.txt").apply { writeText("log") }
        // Neither a bad MIME type nor a missing file starts any activity.
        core.showFileSharingDialog("L", "D", "not a type", file.path)
        core.showFileSharingDialog("L", "D", "text/plain", "$file.none")
        assertNull(shadowOf(app).peekNextStartedActivity())
        core.showFileSharingDialog("L", "D", "text/plain", file.path)
        // The started activity carries the send intent in EXTRA_INTENT, as a chooser does.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain" to "D", send.type to send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The file is shared as a content URI from the file provider, not as its file path.
        assertEquals("content://cz.dorvezo.cloudsoftphone.fileprovider/files/log.txt", "${send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)}")
    }
}

/*
 * Tests how the conferencing web tab reacts to calls that its page makes through the IpcMediator
 * shadow: joining and leaving a conference, and asking for contacts. openConferenceTab provisions
 * a quickdial,conferencing order with jitsi conferencing, builds HomeActivity and clicks the
 * second tab so that a WebTabFragment is shown. TogetherStateService reports the combined
 * conference state.
 */
package cz.dorvezo.softphone.browser

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.LinearLayout
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.libsoftphone.event.StreamParty
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.softphone.browser.ipc.data.ManagerUsecase.Conferencing
import cz.dorvezo.softphone.call.*
import cz.dorvezo.softphone.call.InConference.*
import cz.dorvezo.softphone.contact.NativeContactsContract
import cz.dorvezo.startup.Embryo
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import stubs.core.ContextSettings
import stubs.core.InstanceContactsShadow
import stubs.core.IpcContactsCallbackShadow as Answer
import stubs.core.IpcMediatorShadow as Page

@RunWith(RobolectricTestRunner::class)
class WebTabIpcTest {
    private val together = Embryo.getService(TogetherStateService::class.java)

    private fun openConferenceTab() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        ContextSettings.set("tabOrder", "quickdial,conferencing")
        ContextSettings.set("conferencingType", "jitsi")
        ContextSettings.set("conferencingUIHost", "meet.a.com")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<LinearLayout>(R.id.home_tabs)!!.getChildAt(1).performClick()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_tab_content) is WebTabFragment)
    }

    @Test
    fun conferenceStateFollowsThePageAndTheService() {
        openConferenceTab()
        val heard = mutableListOf<Any>()
        val registration = together.registerOnConferenceStateChangedListener { heard += it }
        Page.joinConference(Conferencing)
        Page.joinConference(Conferencing)
        together.notifyConferenceStarted()
        // The page has left, but the service still reports a conference, so the state stays Yes.
        Page.leaveConference(Conferencing)
        assertEquals(Yes, together.isInConference())
        // Ending twice and leaving again add only a single No, so listeners hear changes of state,
        // not each call.
        together.notifyConferenceEnded()
        together.notifyConferenceEnded()
        Page.leaveConference(Conferencing)
        registration.dispose()
        // After dispose, this start sets the state to Yes without adding to the list.
        together.notifyConferenceStarted()
        assertEquals(listOf(Yes, No), heard)
        assertEquals(Yes, together.isInConference())
    }

    /**
     * Opens the contact picker with the given defaults and multiple flag, clicks the given rows,
     * then confirms or cancels. After idling the main looper it checks that the answer was closed.
     * It returns each selected party's transport URI, or null when no selection came back.
     */
    private fun pick(default: Array<StreamParty>, ok: Boolean, vararg positions: Int, multiple: Boolean = true): List<String?>? {
        Page.requestContactSelect(Conferencing, NativeContactsContract(default, multiple, 5, arrayOf("cloud"), true, true))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        positions.forEach { dialog.listView.performItemClick(null, it, 0) }
        if (ok) dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick() else dialog.cancel()
        ShadowLooper.idleMainLooper()
        assertTrue(Answer.isClosed())
        return Answer.getSelected()?.map { it.currentTransportUri }
    }

    @Test
    fun contactPagePicksContactsOrCancels() {
        InstanceContactsShadow.addSource("cloud")
        InstanceContactsShadow.addContact("cloud", "alice", "alice.cloud", "+1")
        InstanceContactsShadow.addContact("cloud", "bob", null, "+2")
        openConferenceTab()
        // bob, preselected by his +2 number, stays selected, and clicking row 0 adds alice, whose
        // cloud username becomes her transport URI.
        assertEquals(listOf("alice.cloud", "+2"), pick(arrayOf(StreamParty("+2")), true, 0))
        // Without multiple selection the limit is one contact
        assertEquals(listOf("alice.cloud"), pick(arrayOf(), true, 0, 1, multiple = false))
        // Cancelling gives back no selection and marks the answer canceled.
        assertNull(pick(arrayOf(), false))
        assertTrue(Answer.isCanceled())
    }
}

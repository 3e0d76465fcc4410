package cz.dorvezo.softphone.browser

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cz.dorvezo.ali.Json
import cz.dorvezo.libsoftphone.contacts.ContactId
import cz.dorvezo.libsoftphone.contacts.ContactSource
import cz.dorvezo.libsoftphone.event.StreamParty
import cz.dorvezo.softphone.browser.data.WebTabUseCase
import cz.dorvezo.softphone.browser.ipc.data.ManagerUsecase.Conferencing
import cz.dorvezo.softphone.call.InConference.No
import cz.dorvezo.softphone.call.InConference.Yes
import cz.dorvezo.softphone.call.TogetherStateService
import cz.dorvezo.softphone.contact.NativeContactsContract
import cz.dorvezo.startup.Embryo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import stubs.core.InstanceContactsShadow
import stubs.core.IpcContactsCallbackShadow as Answer
import stubs.core.IpcMediatorShadow as Page

@RunWith(RobolectricTestRunner::class)
class WebTabIpcTest {
    private val together = Embryo.getService(TogetherStateService::class.java)

    private fun openConferenceTab() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        .beginTransaction().add(android.R.id.content, WebTabFragment.create(WebTabUseCase.TogetherConference)).commitNow()

    @Test
    fun conferenceStateChangesOnlyBetweenNoneAndSome() {
        val heard = mutableListOf<Any>()
        val registration = together.registerOnConferenceStateChangedListener { heard += it }
        together.notifyConferenceStarted()
        together.notifyConferenceStarted()
        together.notifyConferenceEnded()
        assertEquals(Yes, together.isInConference())
        together.notifyConferenceEnded()
        together.notifyConferenceEnded()
        ReflectionHelpers.setField(together, "startedConferenceCount", Int.MAX_VALUE)
        together.notifyConferenceStarted()
        registration.dispose()
        together.notifyConferenceEnded()
        assertEquals(listOf(Yes, No), heard)
    }

    @Test
    fun conferencePageJoinsOnceAndLeaves() {
        openConferenceTab()
        Page.joinConference(Conferencing)
        Page.joinConference(Conferencing)
        assertEquals(Yes, together.isInConference())
        Page.leaveConference(Conferencing)
        Page.leaveConference(Conferencing)
        assertEquals(No, together.isInConference())
    }

    private fun addContact(id: String, vararg fields: Pair<String, Any>) = InstanceContactsShadow.addContact(ContactId(ContactSource.Cloud, id),
        Json.Dict().apply { putAll(mapOf("source" to "cloud", "id" to id, *fields)) })

    private fun phone(uri: String) = "phones" to listOf(Json.Dict().apply { put("uri", uri) })

    private fun pick(multiple: Boolean, default: Array<StreamParty>, vararg positions: Int, answer: (AlertDialog) -> Unit): List<String?>? {
        Page.requestContactSelect(Conferencing, NativeContactsContract(default, multiple, 5, arrayOf("cloud"), true, true))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        positions.forEach { dialog.listView.performItemClick(null, it, 0) }
        answer(dialog)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Answer.isClosed())
        return Answer.getSelected()?.map { it.currentTransportUri }
    }

    @Test
    fun contactPagePicksContactsOrCancels() {
        InstanceContactsShadow.addSource("cloud")
        addContact("alice", "cloudUsername" to "alice.cloud", phone("+1"))
        addContact("bob", phone("+2"))
        addContact("eve")
        openConferenceTab()
        val ok = { d: AlertDialog -> d.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); Unit }
        assertEquals(listOf("alice.cloud", "+2"), pick(true, arrayOf(StreamParty("+2")), 0, answer = ok))
        assertEquals(listOf("alice.cloud"), pick(false, arrayOf(), 0, 1, answer = ok))
        assertNull(pick(true, arrayOf()) { it.cancel() })
        assertTrue(Answer.isCanceled())
    }
}

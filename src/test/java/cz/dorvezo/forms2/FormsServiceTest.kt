/*
 * Tests the forms service against a stub core whose pages and storage keys are declared again
 * before each test. A page holds entries, each with a widget, an optional condition and a storage.
 * Storage values and conditions are flows fed by native subscriptions, while pages and belts hold
 * native handles that must be released exactly once. The collect helper subscribes first and then
 * runs the given actions, so every emitted value is captured in order.
 */
package cz.dorvezo.forms2

import cz.dorvezo.ali.belts.BeltJNI
import cz.dorvezo.forms2.jni.JNIButtonWidget
import cz.dorvezo.forms2.jni.JNIGroupWidget
import cz.dorvezo.forms2.jni.JNIInputWidget
import cz.dorvezo.forms2.jni.JNINavigationAction
import cz.dorvezo.forms2.jni.JNISwitchWidget
import cz.dorvezo.forms2.jni.NativeFormsPage
import cz.dorvezo.forms2.jni.NativeNavigationRequest
import cz.dorvezo.forms2.jni.NativeNavigationScope
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.startup.Embryo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import stubs.core.BeltsBeltJNIShadow
import stubs.core.BeltsBeltNativeShadow
import stubs.core.FormsNativeAndroidFormsServiceShadow.def
import stubs.core.FormsNativeAndroidFormsServiceShadow.definePage
import stubs.core.FormsNativeAndroidFormsServiceShadow.entry
import stubs.core.FormsNativeAndroidFormsServiceShadow.entryShownWhile
import stubs.core.FormsNativeFormsStorageShadow
import stubs.core.HandlesPointerShadow

@RunWith(RobolectricTestRunner::class)
class FormsServiceTest {
    private val forms get() = Embryo.getService(FormsService::class.java)
    private val account4 = mapOf("accountId" to "4")

    @Before
    fun defineForms() {
        // user is stored per accountId, a parameter of the page scope, so each account keeps its
        // own value.
        FormsNativeFormsStorageShadow.declareKey("user", false, "accountId")
        // port takes no scope parameter, so it is read back with an empty map.
        FormsNativeFormsStorageShadow.declareKey("port", true)
        val sw = def(JNISwitchWidget::class.java, "1", "0", null, null, null, null, "sw")
        val input = def(JNIInputWidget::class.java, null, null, null, null, null, null, "user")
        val button = def(JNIButtonWidget::class.java, null, null, null, null, null,
            def(JNINavigationAction::class.java, def(NativeNavigationRequest::class.java, "account")))
        // The switch entry has no condition, while the button shows only while sw is 1 and
        // navigates to account.
        definePage("main", TranslationRequest("main", "Settings"), entry(sw), entryShownWhile(button, "sw", "1"))
        // On the account page the input sits inside a group and also shows only while sw is 1.
        definePage("account", TranslationRequest("account", "Account"),
            entry(def(JNIGroupWidget::class.java, listOf(entryShownWhile(input, "sw", "1")), null, null, null, null)))
    }

    private fun page(route: String, params: Map<String, String> = emptyMap()) =
        forms.getFormsPage(NativeNavigationScope(NativeNavigationRequest(route), HashMap(params)))

    /**
     * Unconfined runs the collector inside launch until it suspends, so it is subscribed before
     * act runs. runBlocking then waits for take(n) to finish before it returns the values.
     */
    private fun <T> collect(flow: Flow<T>, n: Int, act: () -> Unit): List<T> = runBlocking {
        val values = mutableListOf<T>()
        launch(Dispatchers.Unconfined) { flow.take(n).toList(values) }
        act()
        values
    }

    @Test
    fun modelAndPagesComeFromTheCore() {
        assertTrue(forms is FormsServiceImpl)
        val model = forms.formsModel
        assertEquals("main", model.entrypoint.targetRoute)
        assertEquals(listOf("main", "account"), model.pages.map { it.route })
        assertEquals("Account", model.pages[1].pageName.defaultText)

        val main = forms.getFormsPage(NativeNavigationRequest("main")).entries
        assertNull(main[0].condition)
        val action = (main[1].widget as JNIButtonWidget).action as JNINavigationAction
        assertEquals("account", action.target.targetRoute)

        // The input nested in the group of the account page, opened for accountId 4; a value saved
        // through it is read back only under account 4.
        val nested = (page("account", account4).entries[0].widget as JNIGroupWidget).entries[0]
        assertEquals(FormsStorage.SaveResult.Success, nested.storage.setValue("user", "alice"))
        assertEquals("alice", FormsNativeFormsStorageShadow.getValue("user", account4))
        assertNull(FormsNativeFormsStorageShadow.getValue("user", mapOf("accountId" to "5")))
    }

    @Test
    fun storageFlowsEachValueAndTheCoreRefusesSome() {
        // The switch entry's storage also writes port, a key the switch itself does not use.
        val storage = page("main").entries[0].storage
        // port starts unset, hence the leading null, and take(3) ends collection after 5.
        assertEquals(listOf(null, "4", "5"), collect(storage.getValue("port"), 3) {
            storage.setValue("port", "4")
            storage.setValue("port", "5")
        })
        // Once the collector stops, no native subscription stays open.
        assertEquals(0, BeltsBeltNativeShadow.subscriptionCount())

        // The core refuses x with a notANumber message and keeps the earlier value, 5.
        val refused = storage.setValue("port", "x") as FormsStorage.SaveResult.Error
        assertEquals("forms.error.notANumber", refused.message.id)
        assertEquals("5", FormsNativeFormsStorageShadow.getValue("port", emptyMap()))
    }

    @Test
    fun conditionFollowsTheSwitchValue() {
        val entries = page("main").entries
        // false at first, true after a write through the page storage, and false after the core
        // changes sw directly, so the condition follows writes from either side.
        assertEquals(listOf(false, true, false), collect(entries[1].condition!!.flow, 3) {
            entries[0].storage.setValue("sw", "1")
            FormsNativeFormsStorageShadow.putValue("sw", emptyMap(), "0")
        })
    }

    @Test
    fun closingAPageReleasesEveryHandleOnce() {
        val before = HandlesPointerShadow.liveCount()
        val page = page("account", account4) as NativeFormsPage
        val storage = (page.entries[0].widget as JNIGroupWidget).entries[0].storage
        storage.getValue("user")
        storage.getValue("user")
        // Opening the page and calling getValue twice leave four more live handles than before.
        assertEquals(before + 4, HandlesPointerShadow.liveCount())
        page.close()
        page.close()
        // The second close releases nothing more, so the count returns exactly to its starting
        // value.
        assertEquals(before, HandlesPointerShadow.liveCount())
    }

    @Test
    fun beltReleasesItsHandleOnceOnCloseOrCollection() {
        // finalize is protected, so reflection with accessibility turned on calls it as the
        // garbage collector would.
        val finalize = BeltJNI::class.java.getDeclaredMethod("finalize").apply { isAccessible = true }
        val closed = BeltsBeltJNIShadow.Belt("a").handOver(String::class.java)
        val ptr = closed.beltPtr
        closed.close()
        finalize.invoke(closed)
        assertTrue(HandlesPointerShadow.isReleased(ptr))

        val dropped = BeltsBeltJNIShadow.Belt("b").handOver(String::class.java)
        val droppedPtr = dropped.beltPtr
        // A belt that was never closed is released and marked closed by finalize alone.
        finalize.invoke(dropped)
        assertTrue(HandlesPointerShadow.isReleased(droppedPtr) && dropped.isClosed)
    }
}

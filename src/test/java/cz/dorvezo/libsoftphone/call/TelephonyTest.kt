/*
 * Tests how GSM calls are placed and how outgoing calls are redirected, using Robolectric's
 * telecom, subscription and role shadows. start turns telephony on, grants permissions, starts the
 * services and returns the calls service. sim registers and enables a SIM account. redirection
 * builds the redirection service with a proxy adapter that records in answers each adapter method
 * the service calls.
 */
package cz.dorvezo.libsoftphone.call

import android.Manifest.permission.*
import android.app.role.RoleManager.ROLE_CALL_REDIRECTION
import android.content.ComponentName
import android.content.Intent.ACTION_DIAL
import android.content.pm.*
import android.content.pm.PackageManager.FEATURE_TELEPHONY
import android.net.Uri
import android.os.*
import android.telecom.*
import android.telephony.SubscriptionManager
import android.text.SpannedString
import android.view.View
import android.widget.TextView
import cz.dorvezo.cloudsoftphone.app.CloudphoneServiceRegistrar
import cz.dorvezo.forms.presenter.CallIntegrationPresenter
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.libsoftphone.data.Call
import cz.dorvezo.softphone.call.CallRedirectionServiceImp
import cz.dorvezo.softphone.call.dialog.*
import cz.dorvezo.startup.Embryo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import stubs.core.InstanceCallsShadow
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TelephonyTest {
	private val app = RuntimeEnvironment.getApplication()
	private val telecom = app.getSystemService(TelecomManager::class.java)!!
	private val tm = shadowOf(telecom)
	private val uri = Uri.parse("tel:555")
	private val call = GSMCall.Builder(uri).build()
	private val answers = mutableListOf<String>()

	/**
	 * Grants CALL_PHONE and READ_PHONE_STATE by default, and callers pass fewer to reach the
	 * dialer fallback.
	 */
	private fun start(granted: Array<String> = arrayOf(CALL_PHONE, READ_PHONE_STATE)): GSMCallsService {
		shadowOf(app.packageManager).setSystemFeature(FEATURE_TELEPHONY, true)
		shadowOf(app).grantPermissions(*granted)
		Embryo.start(app, CloudphoneServiceRegistrar())
		return Embryo.getService(GSMCallsService::class.java)
	}

	/**
	 * Handles compare by component and id, so calling sim again with the same id yields an equal
	 * handle for the assertions.
	 */
	private fun sim(id: String) = PhoneAccountHandle(ComponentName("com.android.phone", "Sim"), id).also {
		telecom.registerPhoneAccount(PhoneAccount.builder(it, id).setCapabilities(PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION).build())
		tm.enablePhoneAccount(it, true)
	}

	private fun placedAccount() = tm.lastOutgoingCall.extras.get(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)

	private fun dialled() = shadowOf(app).nextStartedActivity?.action == ACTION_DIAL

	private fun dialog() = Robolectric.buildActivity(CallRedirectionDialog::class.java, shadowOf(app).nextStartedActivity).setup()

	private fun redirection() = Robolectric.buildService(CallRedirectionServiceImp::class.java).create().get().also {
		// The adapter interface is hidden, so it is loaded by name and put into the service's
		// field as a proxy that logs method names and returns null.
		val adapter = Class.forName("com.android.internal.telecom.ICallRedirectionAdapter")
		ReflectionHelpers.setField(it, "mCallRedirectionAdapter",
			Proxy.newProxyInstance(adapter.classLoader, arrayOf(adapter)) { _, m, _ -> answers.add(m.name); null })
	}

	@Test
	fun accountlessCallsFollowTheDefaultAndSims() {
		val service = start()
		service.placeCall(call)
		// With no default account and no SIMs, the call carries no account.
		assertNull(placedAccount())
		tm.setDefaultOutgoingPhoneAccount("tel", sim("1"))
		shadowOf(app.getSystemService(SubscriptionManager::class.java))
			.setActiveSubscriptionInfos(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().buildSubscriptionInfo())
		// With one active subscription and a default SIM, the call goes through that SIM.
		service.placeCall(call)
		assertEquals(sim("1"), placedAccount())
		sim("2")
		// A second SIM sends the call without an account to the dialer instead.
		service.placeCall(call)
		assertTrue(dialled())
		// An account set on the call is used as given.
		service.placeCall(GSMCall.Builder(uri).withAccount(sim("2")).build())
		assertEquals(sim("2"), placedAccount())
	}

	@Test
	fun noTelephonyOrCallPhoneMeansTheDialer() {
		// Before start the telephony feature is off, so the call falls back to the dialer, as it
		// does when CALL_PHONE is missing.
		Embryo.getService(GSMCallsService::class.java).placeCall(call)
		assertTrue(dialled())
		start(arrayOf(READ_PHONE_STATE)).placeCall(call)
		assertTrue(dialled())
	}

	@Test
	fun ownCallsPassRedirectionOnceOthersAsk() {
		ShadowRoleManager.addRoleHolder(ROLE_CALL_REDIRECTION, app.packageName, Process.myUserHandle())
		start().placeCall(GSMCall.Builder(uri).shouldIgnoreRedirection(true).build())
		CallIntegrationPresenter(app).registerCallingAccount()
		tm.enablePhoneAccount(tm.allPhoneAccountHandles.single(), true)
		// The app's own call, placed with shouldIgnoreRedirection, passes unmodified once, and the
		// next request asks the user through the dialog.
		redirection().onPlaceCall(uri, sim("1"), true)
		redirection().onPlaceCall(uri, sim("1"), true)
		val dialog = dialog().get()
		// Choosing the dialer redirects the call and finishes the dialog.
		dialog.findViewById<View>(R.id.vg_redirect_dialer_option)!!.performClick()
		ShadowLooper.idleMainLooper()
		assertEquals(listOf("placeCallUnmodified", "redirectCall"), answers)
		assertTrue(dialog.isFinishing)
	}

	@Test
	fun leavingTheDialogWithoutAChoiceCancelsTheCall() {
		start()
		// Installs com.android.phone, the package of the SIM accounts, with the label Phone so the
		// dialog can name the initial app.
		shadowOf(app.packageManager).installPackage(PackageInfo().apply {
			packageName = "com.android.phone"
			applicationInfo = ApplicationInfo().apply { packageName = "com.android.phone"; nonLocalizedLabel = SpannedString("Phone") }
		})
		redirection().onPlaceCall(uri, sim("1"), true)
		// Pressing back and tearing the activity down without a choice makes the service cancel
		// the call.
		dialog().apply {
			assertEquals("Phone", get().findViewById<TextView>(R.id.initial_app_name)!!.text.toString())
			get().onBackPressed()
		}.pause().stop().destroy()
		ShadowLooper.idleMainLooper()
		assertEquals(listOf("cancelCall"), answers)
	}

	@Test
	fun noInitialAccountOnlyShowsProgress() {
		CallRedirectionDialog.showDialog(app, null, CallRedirectionDialogInterface { false })
		// With a null initial account the dialog shows its progress group.
		assertEquals(View.VISIBLE, dialog().get().findViewById<View>(R.id.vg_redirection_dialog_progress)!!.visibility)
	}

	@Test
	fun wizardShowsUntilTheManagedAccountIsReady() {
		val presenter = CallIntegrationPresenter(app)
		shadowOf(app).grantPermissions(CALL_PHONE, READ_PHONE_STATE, BLUETOOTH_CONNECT)
		ShadowSettings.setCanDrawOverlays(true)
		presenter.registerCallingAccount()
		// The wizard shows while the registered calling account is still disabled, and stops once
		// it is enabled.
		assertTrue(presenter.shouldShowWizard("managed"))
		tm.enablePhoneAccount(tm.allPhoneAccountHandles.single(), true)
		assertFalse(presenter.shouldShowWizard("managed"))
		// A terminated call 1 still allows switching managed to none, but an established call 2
		// blocks it.
		InstanceCallsShadow.setCallState(1, Call.State.Terminated)
		assertTrue(presenter.canChangeValue("managed", "none"))
		InstanceCallsShadow.setCallState(2, Call.State.Established)
		assertFalse(presenter.canChangeValue("managed", "none"))
	}
}

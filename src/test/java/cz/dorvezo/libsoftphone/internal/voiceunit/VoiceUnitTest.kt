/*
 * Tests the voice unit's audio focus and vibration managers, which the core stub creates and
 * drives, and two views that show account state. Focus changes from Android are passed on to the
 * core and recorded by a shadow. Ringer vibration follows the elevation state, the
 * vibrate-when-ringing setting, Do Not Disturb and the ringer mode.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit

import android.app.NotificationManager
import android.app.NotificationManager.*
import android.media.AudioAttributes.*
import android.media.AudioManager
import android.media.AudioManager.*
import android.os.Vibrator
import android.provider.Settings
import android.view.*
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.gui.softphone.databinding.SelectAccountFragmentBinding
import cz.dorvezo.libsoftphone.internal.BridgeController.Mode
import cz.dorvezo.libsoftphone.telecom.ConnectionService
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.softphone.widget.DndAutoView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import stubs.core.*
import stubs.core.InstanceRegistrationShadow.*
import stubs.core.VoiceUnitCore.*

@RunWith(RobolectricTestRunner::class)
class VoiceUnitTest {
	private val app = RuntimeEnvironment.getApplication()
	private val audioManager = app.getSystemService(AudioManager::class.java)!!
	private val audio = shadowOf(audioManager)

	@Test
	fun focusIsAskedPerModeAndItsChangesReachTheCore() {
		val manager = createAudioFocusManager()
		assertTrue(requestAudioFocus(manager, Mode.Call))
		val request = audio.lastAudioFocusRequest
		// A call asks for focus with voice-communication usage.
		assertEquals(USAGE_VOICE_COMMUNICATION, request.audioFocusRequest.audioAttributes.usage)
		// A duck loss reaches the core as nothing, while a full loss arrives as lost.
		request.listener.onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
		request.listener.onAudioFocusChange(AUDIOFOCUS_LOSS)
		assertEquals(listOf("lost"), VoiceAudioFocusManagerShadow.focusCallbacks())

		// With the next request failing, the ringtone request reports false.
		audio.setNextFocusRequestResponse(AUDIOFOCUS_REQUEST_FAILED)
		assertFalse(requestAudioFocus(manager, Mode.Ringtone))
		abandonAudioFocus(manager)
		// The abandoned request is the ringtone one, the latest asked for, even though it was
		// refused.
		assertEquals(USAGE_NOTIFICATION_RINGTONE, audio.lastAbandonedAudioFocusRequest.audioAttributes.usage)
		// With a connection service created, the ringtone request reports true, and the service is
		// destroyed afterwards.
		Robolectric.buildService(ConnectionService::class.java).create().also { assertTrue(requestAudioFocus(manager, Mode.Ringtone)) }.destroy()
	}

	@Test
	fun ringingVibratesOnceElevated() {
		val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
		val manager = createVibratingManager()
		// Before elevation vibrate does nothing, and elevating alone does not start it.
		vibrate(manager)
		stopVibrating(manager)
		VoiceElevationStateManagerShadow.elevate(true)
		assertFalse(vibrator.isVibrating)
		vibrate(manager)
		assertTrue(vibrator.isVibrating)
		stopVibrating(manager)
		assertTrue(vibrator.isCancelled)
	}

	@Test
	fun theRingerVibratesByRingerModeAndDnd() {
		val manager = createVibratingManager()
		// With vibrate-when-ringing on and no Do Not Disturb, the ringer vibrates.
		Settings.System.putInt(app.contentResolver, Settings.System.VIBRATE_WHEN_RINGING, 1)
		assertTrue(shouldRingerVibrate(manager))
		val notifications = app.getSystemService(NotificationManager::class.java)!!
		// Priority-only Do Not Disturb without a policy that lets calls through stops vibration.
		notifications.setInterruptionFilter(INTERRUPTION_FILTER_PRIORITY)
		assertFalse(shouldRingerVibrate(manager))
		shadowOf(notifications).setNotificationPolicyAccessGranted(true)
		// A policy that lets calls from any sender through brings vibration back.
		notifications.notificationPolicy = Policy(Policy.PRIORITY_CATEGORY_CALLS, Policy.PRIORITY_SENDERS_ANY, 0)
		assertTrue(shouldRingerVibrate(manager))
		// A silent ringer mode turns it off whatever the policy.
		audioManager.ringerMode = RINGER_MODE_SILENT
		assertFalse(shouldRingerVibrate(manager))
	}

	@Test
	fun homeShowsDndOfAnyAccountDimmedWhenTheDefaultLacksIt() {
		addAccount("a")
		addAccount("b")
		setDefaultAccount("a")
		// Only b has Do Not Disturb and auto answer, while a is the default.
		VoiceDnDServiceImplShadow.setDnD("b", true)
		TelephonyAccountUtilShadow.setAutoAnswer("b", true)
		val view = Robolectric.buildActivity(HomeActivity::class.java).setup().get().findViewById<DndAutoView>(R.id.dnd_auto_view)!!
		val dnd = view.findViewById<View>(R.id.txt_dnd)!!
		val auto = view.findViewById<View>(R.id.txt_auto)!!
		// Both labels start dimmed at alpha 128, since the default account lacks both.
		assertEquals(128, auto.background.alpha)
		assertEquals(128, dnd.background.alpha)
		// An empty id leaves DND dimmed, while checking b, which has both, shows them at full
		// alpha 255.
		view.checkForDndAndAuto("")
		assertEquals(128, dnd.background.alpha)
		view.checkForDndAndAuto("b")
		assertEquals(255, dnd.background.alpha)
		assertEquals(255, auto.background.alpha)
	}

	@Test
	fun selectAccountLayoutBinds() {
		// The layout is inflated through an AppCompat theme so its themed attributes resolve.
		val inflater = LayoutInflater.from(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))
		assertEquals(R.id.dnd_switch, SelectAccountFragmentBinding.inflate(inflater).dndSwitch.id)
	}
}

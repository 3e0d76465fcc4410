/*
 * Starts the app under Robolectric and checks what startup leaves behind: how the home activity
 * wraps and colours its content, which implementation each service key resolves to, and that an
 * object bound to two keys starts once. The lookups run without the test starting anything itself,
 * so they depend on what application startup bound.
 */
package cz.dorvezo.app

import android.graphics.Color
import android.os.Looper

import cz.dorvezo.browser.UrlCommandService
import cz.dorvezo.cloudsoftphone.app.CloudphoneTabRegistrarServiceImpl
import cz.dorvezo.cloudsoftphone.browser.CloudphoneUrlCommandServiceImpl
import cz.dorvezo.cloudsoftphone.chime.ChimeCalendarProviderService
import cz.dorvezo.cloudsoftphone.chime.notification.ChimeNotificationService
import cz.dorvezo.cloudsoftphone.notification.impl.CloudphoneCommonNotificationServiceImpl
import cz.dorvezo.cloudsoftphone.provisioning.CloudphoneProvisioningServiceImpl
import cz.dorvezo.cloudsoftphone.reset.CloudNecromancer
import cz.dorvezo.cloudsoftphone.reset.CloudTerminator
import cz.dorvezo.notification.GuiNotificationService
import cz.dorvezo.provisioning.ProvisioningService
import cz.dorvezo.reset.Necromancer
import cz.dorvezo.reset.Terminator
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.softphone.app.TabRegistrarService
import cz.dorvezo.softphone.call.NativeCallLogProvider
import cz.dorvezo.softphone.contact.CalendarProviderService
import cz.dorvezo.softphone.notification.SoftphoneNotificationService
import cz.dorvezo.startup.Embryo
import cz.dorvezo.widget.ContentContainer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stubs.core.BackupNativeBackupServiceShadow

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun homeActivityOpensThemedInItsContentContainer() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Idling runs the work posted to the main looper during setup, so the checks see the
        // finished view tree and window.
        shadowOf(Looper.getMainLooper()).idle()

        // The content view is wrapped in a ContentContainer, and the activity's own field refers
        // to that very wrapper.
        assertTrue(activity.contentView.parent is ContentContainer)
        assertSame(activity.contentContainer, activity.contentView.parent)
        assertEquals(Color.parseColor("#1565C0"), activity.window.statusBarColor)
    }

    @Test
    fun servicesResolveAsTheRegistrarsBindThem() {
        // Each base key resolves to its Cloudphone implementation.
        assertTrue(Embryo.getService(UrlCommandService::class.java) is CloudphoneUrlCommandServiceImpl)
        assertTrue(Embryo.getService(ProvisioningService::class.java) is CloudphoneProvisioningServiceImpl)
        assertTrue(Embryo.getService(TabRegistrarService::class.java) is CloudphoneTabRegistrarServiceImpl)
        // One notification object answers for three keys, so assertSame checks identity rather
        // than equality.
        val notifications = Embryo.getService(GuiNotificationService::class.java)
        assertTrue(notifications is CloudphoneCommonNotificationServiceImpl)
        assertSame(notifications, Embryo.getService(SoftphoneNotificationService::class.java))
        assertSame(notifications, Embryo.getService(ChimeNotificationService::class.java))
        // The base and cloud reset keys give the very same instance, and so do the two calendar
        // keys below.
        assertSame(Embryo.getService(Necromancer::class.java), Embryo.getService(CloudNecromancer::class.java))
        assertSame(Embryo.getService(Terminator::class.java), Embryo.getService(CloudTerminator::class.java))
        assertSame(
            Embryo.getService(CalendarProviderService::class.java),
            Embryo.getService(ChimeCalendarProviderService::class.java),
        )
        // READ_CALL_LOG is not granted, so the provider is not bound
        assertThrows(IllegalStateException::class.java) { Embryo.getService(NativeCallLogProvider::class.java) }
    }

    /**
     * Starting the object once per key would call onServiceStarted twice and leave a count of 2.
     */
    @Test
    fun aServiceBoundToTwoKeysStartsOnce() {
        // Necromancer and CloudNecromancer are one object, whose onServiceStarted gives the core one backup provider
        assertEquals(1, BackupNativeBackupServiceShadow.getProviderCount())
    }
}

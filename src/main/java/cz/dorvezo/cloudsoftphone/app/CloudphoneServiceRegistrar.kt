/*
 * Builds the cloud softphone's service set on top of the base GUI softphone registrar. The
 * parent's entries are added first. Then each service interface key is paired with a lambda that
 * yields this app's implementation. The notification, calendar provider, Necromancer and
 * Terminator implementations are each held in a Kotlin lazy. Every lambda for their keys reads
 * that same lazy, so all those keys resolve to one instance, built on first use. No implementation
 * is constructed while registration runs, only when a lambda body executes.
 */
package cz.dorvezo.cloudsoftphone.app

import android.content.Context

import cz.dorvezo.browser.UrlCommandService
import cz.dorvezo.cloudsoftphone.backup.CloudphoneBackupRestoreServiceImpl
import cz.dorvezo.cloudsoftphone.browser.CloudphoneUrlCommandServiceImpl
import cz.dorvezo.cloudsoftphone.browser.CloudphoneWebviewSettingsServiceImpl
import cz.dorvezo.cloudsoftphone.chime.ChimeCalendarProviderService
import cz.dorvezo.cloudsoftphone.chime.notification.ChimeNotificationService
import cz.dorvezo.cloudsoftphone.contact.CloudphoneCalendarProviderServiceImpl
import cz.dorvezo.cloudsoftphone.deeplink.CloudphoneDeeplinkDispatcherServiceImpl
import cz.dorvezo.cloudsoftphone.deeplink.CloudphoneDeeplinkServiceImpl
import cz.dorvezo.cloudsoftphone.notification.impl.CloudphoneCommonNotificationServiceImpl
import cz.dorvezo.cloudsoftphone.providers.ProvidersInfoServiceCloudphoneImpl
import cz.dorvezo.cloudsoftphone.provisioning.CloudphoneProvisioningServiceImpl
import cz.dorvezo.cloudsoftphone.provisioning.InitialScreenService
import cz.dorvezo.cloudsoftphone.provisioning.InitialScreenServiceImpl
import cz.dorvezo.cloudsoftphone.push.CloudphoneNotificationsChannelsServiceImpl
import cz.dorvezo.cloudsoftphone.reset.CloudNecromancer
import cz.dorvezo.cloudsoftphone.reset.CloudNecromancerImpl
import cz.dorvezo.cloudsoftphone.reset.CloudTerminator
import cz.dorvezo.cloudsoftphone.reset.CloudTerminatorImpl
import cz.dorvezo.cloudsoftphone.wizard.CloudphoneWizardFragmentServiceImpl
import cz.dorvezo.deeplink.DeeplinkDispatcherService
import cz.dorvezo.deeplink.DeeplinkService
import cz.dorvezo.notification.GuiNotificationService
import cz.dorvezo.notification.NotificationsChannelsService
import cz.dorvezo.providers.ProvidersInfoService
import cz.dorvezo.provisioning.ProvisioningService
import cz.dorvezo.reset.Necromancer
import cz.dorvezo.reset.Terminator
import cz.dorvezo.softphone.app.GuiSoftphoneServiceRegistrar
import cz.dorvezo.softphone.app.TabRegistrarService
import cz.dorvezo.softphone.backup.BackupRestoreService
import cz.dorvezo.softphone.browser.WebviewSettingsService
import cz.dorvezo.softphone.contact.CalendarProviderService
import cz.dorvezo.softphone.notification.SoftphoneNotificationService
import cz.dorvezo.startup.ServiceRegistrar
import cz.dorvezo.wizard.WizardFragmentService

/**
 * Extends the GUI registrar so that the inherited registrations still run, with the cloud-specific
 * ones added after them.
 */
class CloudphoneServiceRegistrar : GuiSoftphoneServiceRegistrar() {
    override fun registerServices(context: Context, serviceBundle: ServiceRegistrar.ServiceBundle) {
        // Runs the base registrations before any of the ones below, so an entry here for a key the
        // parent also uses is added after the parent's entry.
        super.registerServices(context, serviceBundle)
        // with makes serviceBundle the receiver, so each bare invoke(Key::class) { ... } below is
        // a call on serviceBundle, with the trailing lambda as that key's factory.
        with(serviceBundle) {
            // A block like this builds a new object each time it runs; only the lazy-backed keys
            // further down share an instance.
            invoke(InitialScreenService::class) {
                InitialScreenServiceImpl()
            }

            invoke(ProvisioningService::class) {
                CloudphoneProvisioningServiceImpl()
            }

            invoke(DeeplinkService::class) {
                CloudphoneDeeplinkServiceImpl()
            }

            invoke(ProvidersInfoService::class) {
                ProvidersInfoServiceCloudphoneImpl()
            }

            invoke(NotificationsChannelsService::class) {
                CloudphoneNotificationsChannelsServiceImpl()
            }

            invoke(WizardFragmentService::class) {
                CloudphoneWizardFragmentServiceImpl()
            }

            invoke(DeeplinkDispatcherService::class) {
                CloudphoneDeeplinkDispatcherServiceImpl()
            }

            invoke(UrlCommandService::class) {
                CloudphoneUrlCommandServiceImpl()
            }

            invoke(BackupRestoreService::class) {
                CloudphoneBackupRestoreServiceImpl()
            }

            // Common notification service will be reused
            val commonNotificationService = lazy { CloudphoneCommonNotificationServiceImpl() }

            // This key and the two after it read the same lazy. SoftphoneNotificationService,
            // ChimeNotificationService and GuiNotificationService therefore all get one
            // CloudphoneCommonNotificationServiceImpl, created by whichever lambda runs first.
            invoke(SoftphoneNotificationService::class) {
                commonNotificationService.value
            }

            invoke(ChimeNotificationService::class) {
                commonNotificationService.value
            }

            invoke(GuiNotificationService::class) {
                commonNotificationService.value
            }

            invoke(TabRegistrarService::class) {
                CloudphoneTabRegistrarServiceImpl()
            }

            // Calendar provider service will be reused
            val calendarProviderService = lazy { CloudphoneCalendarProviderServiceImpl() }

            // Both calendar keys resolve to the single CloudphoneCalendarProviderServiceImpl held
            // by the lazy above.
            invoke(CalendarProviderService::class) {
                calendarProviderService.value
            }

            invoke(ChimeCalendarProviderService::class) {
                calendarProviderService.value
            }

            invoke(WebviewSettingsService::class) {
                CloudphoneWebviewSettingsServiceImpl()
            }

            // Necromancer will be reused
            val necromancer = lazy { CloudNecromancerImpl() }

            // The cloud-specific CloudNecromancer key and the generic Necromancer key return the
            // very same object.
            invoke(CloudNecromancer::class) {
                necromancer.value
            }

            invoke(Necromancer::class) {
                necromancer.value
            }

            // Terminator will be reused
            val terminator = lazy { CloudTerminatorImpl() }

            // As with the necromancer, CloudTerminator and Terminator both hand out the one
            // CloudTerminatorImpl from the lazy.
            invoke(CloudTerminator::class) {
                terminator.value
            }

            invoke(Terminator::class) {
                terminator.value
            }
        }
    }
}

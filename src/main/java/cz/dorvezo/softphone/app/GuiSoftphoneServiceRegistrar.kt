/*
 * Binds each service interface the GUI softphone app uses to a factory for its implementation, on
 * top of the bindings that GuiServiceRegistrar registers. Each call gives the bundle a key class
 * and a lambda, so implementations are built when the bundle invokes the lambda, not here. Two
 * lazy holders make each of two pairs of keys resolve to one shared object. The native call-log
 * provider is registered only when the device reports it as available.
 */
package cz.dorvezo.softphone.app

import android.content.Context
import cz.dorvezo.app.GuiServiceRegistrar
import cz.dorvezo.deeplink.ActivityRouterService
import cz.dorvezo.deeplink.DeeplinkDispatcherService
import cz.dorvezo.deeplink.DeeplinkService
import cz.dorvezo.deeplink.GuiSoftphoneActivityRouterServiceImpl
import cz.dorvezo.deeplink.GuiSoftphoneDeeplinkDispatcherServiceImpl
import cz.dorvezo.font.FontService
import cz.dorvezo.notification.GuiNotificationService
import cz.dorvezo.notification.NotificationsChannelsService
import cz.dorvezo.provisioning.PreferenceKeyService
import cz.dorvezo.provisioning.ProvisioningService
import cz.dorvezo.provisioning.SDKListenersService
import cz.dorvezo.push.PushService
import cz.dorvezo.softphone.browser.WebviewSettingsService
import cz.dorvezo.softphone.browser.WebviewSettingsServiceImpl
import cz.dorvezo.softphone.call.CallActivityLifecycleService
import cz.dorvezo.softphone.call.CallActivityLifecycleServiceImpl
import cz.dorvezo.softphone.call.CallActivityLifecycleServiceNotifier
import cz.dorvezo.softphone.call.CallControlFeaturesService
import cz.dorvezo.softphone.call.CallControlFeaturesServiceImpl
import cz.dorvezo.softphone.call.CallFunctionsFactory
import cz.dorvezo.softphone.call.CallFunctionsFactoryImpl
import cz.dorvezo.softphone.call.CallUIService
import cz.dorvezo.softphone.call.CallUIServiceImpl
import cz.dorvezo.softphone.call.GuiCallHandler
import cz.dorvezo.softphone.call.NativeCallLogProvider
import cz.dorvezo.softphone.call.TogetherStateService
import cz.dorvezo.softphone.call.TogetherStateServiceImpl
import cz.dorvezo.softphone.contact.CalendarProviderService
import cz.dorvezo.softphone.contact.CalendarProviderServiceImpl
import cz.dorvezo.softphone.deeplink.DeeplinkServiceImpl
import cz.dorvezo.softphone.font.FontServiceImpl
import cz.dorvezo.softphone.functions.CallButtonService
import cz.dorvezo.softphone.functions.CallButtonServiceImpl
import cz.dorvezo.softphone.meeting.MeetingService
import cz.dorvezo.softphone.meeting.MeetingServiceDummy
import cz.dorvezo.softphone.message.handler.MessageHandler
import cz.dorvezo.softphone.notification.SoftphoneNotificationService
import cz.dorvezo.softphone.notification.channel.ChannelManager
import cz.dorvezo.softphone.notification.channel.GuiSoftphoneNotificationsChannelsServiceImpl
import cz.dorvezo.softphone.notification.channel.impl.ChannelManagerImpl
import cz.dorvezo.softphone.notification.impl.CommonNotificationServiceImpl
import cz.dorvezo.softphone.overlay.InCallOverlayService
import cz.dorvezo.softphone.overlay.InCallOverlayServiceImpl
import cz.dorvezo.softphone.provisioning.GuiSoftphoneProvisioningServiceImpl
import cz.dorvezo.softphone.provisioning.GuiSoftphoneSDKListenersServiceImpl
import cz.dorvezo.softphone.provisioning.PreferenceKeyServiceImpl
import cz.dorvezo.softphone.push.GoogleServicesJsonChangeDetector
import cz.dorvezo.softphone.push.GoogleServicesJsonChangeDetectorImpl
import cz.dorvezo.softphone.push.GuiSoftphonePushServiceImpl
import cz.dorvezo.softphone.push.PushHandlerOwner
import cz.dorvezo.softphone.push.PushHandlerOwnerImpl
import cz.dorvezo.softphone.push.PushTokenChangeNotifier
import cz.dorvezo.softphone.push.PushTokenChangeNotifierImpl
import cz.dorvezo.softphone.telecom.PhoneAccountServiceImpl
import cz.dorvezo.softphone.util.RecordingPlayer
import cz.dorvezo.startup.ServiceRegistrar
import cz.dorvezo.telecom.PhoneAccountService
import cz.dorvezo.wizard.GuiSoftphoneWizardFragmentServiceImpl
import cz.dorvezo.wizard.WizardFragmentService

/**
 * Open so that a further registrar can extend this set, in the same way this class extends
 * GuiServiceRegistrar.
 */
open class GuiSoftphoneServiceRegistrar : GuiServiceRegistrar() {

    override fun registerServices(context: Context, serviceBundle: ServiceRegistrar.ServiceBundle) {
        // Runs first, so the parent registrar's bindings are already in the bundle before the ones
        // below are added.
        super.registerServices(context, serviceBundle)

        // Each of the four push-related keys gets its own factory, so they do not share an
        // instance.
        serviceBundle(PushService::class) { GuiSoftphonePushServiceImpl() }
        serviceBundle(GoogleServicesJsonChangeDetector::class)
            { GoogleServicesJsonChangeDetectorImpl() }
        serviceBundle(PushTokenChangeNotifier::class) { PushTokenChangeNotifierImpl() }
        serviceBundle(PushHandlerOwner::class) { PushHandlerOwnerImpl() }
        serviceBundle(SDKListenersService::class)
            { GuiSoftphoneSDKListenersServiceImpl() }
        serviceBundle(PreferenceKeyService::class) { PreferenceKeyServiceImpl() }
        // Built through the create factory function instead of a constructor call.
        serviceBundle(PhoneAccountService::class)
            { PhoneAccountServiceImpl.create() }
        serviceBundle(ActivityRouterService::class) { GuiSoftphoneActivityRouterServiceImpl() }
        // The only factory here that captures the registration Context; the lambda holds a
        // reference to it until it runs.
        serviceBundle(ChannelManager::class) { ChannelManagerImpl(context) }
        // These keys are concrete classes, so lookups use the class itself and get an instance of
        // exactly that type.
        serviceBundle(GuiCallHandler::class) { GuiCallHandler() }
        serviceBundle(MessageHandler::class) { MessageHandler() }
        serviceBundle(InCallOverlayService::class) { InCallOverlayServiceImpl() }
        serviceBundle(RecordingPlayer::class) { RecordingPlayer() }
        serviceBundle(TogetherStateService::class) { TogetherStateServiceImpl() }
        // Checked once at registration time; if it returns false, no binding for
        // NativeCallLogProvider is added to the bundle at all.
        if (NativeCallLogProvider.isAvailable(context)) {
            serviceBundle(NativeCallLogProvider::class) { NativeCallLogProvider() }
        }
        serviceBundle(WizardFragmentService::class)
            { GuiSoftphoneWizardFragmentServiceImpl() }
        serviceBundle(DeeplinkDispatcherService::class)
            { GuiSoftphoneDeeplinkDispatcherServiceImpl() }
        serviceBundle(FontService::class)
            { FontServiceImpl() }
        serviceBundle(DeeplinkService::class) { DeeplinkServiceImpl() }
        // Provisioning state, including the cloud ID and test flags, is served by this GUI
        // implementation.
        serviceBundle(ProvisioningService::class)
            { GuiSoftphoneProvisioningServiceImpl() }
        // one shared instance serves both the lifecycle service and its notifier
        val callActivityLifecycleService = lazy { CallActivityLifecycleServiceImpl() }
        serviceBundle(CallActivityLifecycleService::class)
            { callActivityLifecycleService.value }
        // Resolving the notifier returns the same object as the lifecycle service key, so calls
        // made through it act on that object's own state.
        serviceBundle(CallActivityLifecycleServiceNotifier::class)
            { callActivityLifecycleService.value }
        serviceBundle(CallUIService::class)
            { CallUIServiceImpl() }
        serviceBundle(CallControlFeaturesService::class)
            { CallControlFeaturesServiceImpl() }
        serviceBundle(CallFunctionsFactory::class)
            { CallFunctionsFactoryImpl() }
        serviceBundle(CallButtonService::class)
            { CallButtonServiceImpl() }
        // TabRegistrarService and its implementation are in this same package, so they need no
        // import.
        serviceBundle(TabRegistrarService::class)
            { TabRegistrarServiceImpl() }
        serviceBundle(CalendarProviderService::class) { CalendarProviderServiceImpl() }
        serviceBundle(MeetingService::class) { MeetingServiceDummy() }
        serviceBundle(WebviewSettingsService::class) { WebviewSettingsServiceImpl() }
        // one shared instance serves both notification services
        val commonNotificationService = lazy { CommonNotificationServiceImpl() }
        serviceBundle(SoftphoneNotificationService::class)
            { commonNotificationService.value }
        // Returns the object already built if SoftphoneNotificationService was resolved first.
        serviceBundle(GuiNotificationService::class) { commonNotificationService.value }
        // Channel definitions use a separate instance, not the shared notification object.
        serviceBundle(NotificationsChannelsService::class)
            { GuiSoftphoneNotificationsChannelsServiceImpl() }
    }
}

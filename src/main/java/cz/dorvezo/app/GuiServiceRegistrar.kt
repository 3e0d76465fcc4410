/*
 * Registers the GUI build's service implementations with the startup ServiceBundle. Each invoke
 * call pairs a service type, given as a KClass key, with a lambda that builds its implementation.
 * The Context argument is not used here. The class is open, so a subclass can override
 * registerServices and change this set.
 */
package cz.dorvezo.app

import android.content.Context

import cz.dorvezo.adc.DebugBroadcastNativeBridge
import cz.dorvezo.adc.SendSipLogToADCService
import cz.dorvezo.appinterface.GuiAppInterfaceService
import cz.dorvezo.appinterface.GuiAppInterfaceServiceImpl
import cz.dorvezo.browser.GuiUrlCommandServiceImpl
import cz.dorvezo.browser.UrlCommandService
import cz.dorvezo.browser.WebViewDebugService
import cz.dorvezo.content.CallActionSheetService
import cz.dorvezo.content.CallActionSheetServiceImpl
import cz.dorvezo.data.AssetRequestResolverService
import cz.dorvezo.data.AssetRequestResolverServiceImpl
import cz.dorvezo.deeplink.DeeplinkService
import cz.dorvezo.deeplink.EmptyDeeplinkServiceImpl
import cz.dorvezo.deeplink.SupportedSchemesService
import cz.dorvezo.deeplink.SupportedSchemesServiceImpl
import cz.dorvezo.dialog.ShareFileDialogService
import cz.dorvezo.dialog.ShareFileDialogServiceImpl
import cz.dorvezo.forms2.FormsService
import cz.dorvezo.forms2.FormsServiceImpl
import cz.dorvezo.lifecycle.ComponentCallbacksService
import cz.dorvezo.lifecycle.ComponentCallbacksServiceImpl
import cz.dorvezo.network.NetworkService
import cz.dorvezo.network.NetworkServiceImpl
import cz.dorvezo.notification.LocationNotificationService
import cz.dorvezo.notification.LocationNotificationServiceGuiImpl
import cz.dorvezo.providers.ProvidersInfoService
import cz.dorvezo.providers.ProvidersInfoServiceGuiImpl
import cz.dorvezo.reset.InteractionsInhibitor
import cz.dorvezo.reset.InteractionsInhibitorImpl
import cz.dorvezo.reset.Necromancer
import cz.dorvezo.reset.NecromancerImpl
import cz.dorvezo.reset.Terminator
import cz.dorvezo.reset.TerminatorImpl
import cz.dorvezo.startup.ServiceRegistrar

open class GuiServiceRegistrar : ServiceRegistrar {
	override fun registerServices(context: Context, serviceBundle: ServiceRegistrar.ServiceBundle) {
		// Every entry below follows the same pattern: the key is the type that callers ask for,
		// and the lambda returns a new implementation object each time it is called.
		serviceBundle.invoke(CallActionSheetService::class) { CallActionSheetServiceImpl() }
		serviceBundle.invoke(ComponentCallbacksService::class) { ComponentCallbacksServiceImpl() }

		// UrlCommandService is the key that NativeGuiAppInterface.onAppPathCalled looks up to
		// parse and handle app paths.
		serviceBundle.invoke(UrlCommandService::class) { GuiUrlCommandServiceImpl() }
		// Here the key and the implementation are the same concrete class, so lookups get that
		// class itself; the same holds for DebugBroadcastNativeBridge and WebViewDebugService.
		serviceBundle.invoke(SendSipLogToADCService::class) { SendSipLogToADCService() }
		serviceBundle.invoke(DebugBroadcastNativeBridge::class) { DebugBroadcastNativeBridge() }

		serviceBundle.invoke(NetworkService::class) { NetworkServiceImpl() }
		serviceBundle.invoke(ProvidersInfoService::class) { ProvidersInfoServiceGuiImpl() }
		serviceBundle.invoke(LocationNotificationService::class) { LocationNotificationServiceGuiImpl() }
		// The implementation is registered under the same key that NativeGuiAppInterface passes to
		// Embryo.getService when it shows dialogs.
		serviceBundle.invoke(GuiAppInterfaceService::class) { GuiAppInterfaceServiceImpl() }
		// The DeeplinkService key is bound to EmptyDeeplinkServiceImpl, not to a class named after
		// the key.
		serviceBundle.invoke(DeeplinkService::class) { EmptyDeeplinkServiceImpl() }
		serviceBundle.invoke(WebViewDebugService::class) { WebViewDebugService() }
		serviceBundle.invoke(SupportedSchemesService::class) { SupportedSchemesServiceImpl() }
		serviceBundle.invoke(Necromancer::class) { NecromancerImpl() }
		serviceBundle.invoke(Terminator::class) { TerminatorImpl() }
		serviceBundle.invoke(InteractionsInhibitor::class) { InteractionsInhibitorImpl() }
		serviceBundle.invoke(AssetRequestResolverService::class) { AssetRequestResolverServiceImpl() }
		// NativeGuiAppInterface.showFileSharingDialog requests this key to show the share dialog.
		serviceBundle.invoke(ShareFileDialogService::class) { ShareFileDialogServiceImpl() }
		serviceBundle.invoke(FormsService::class) { FormsServiceImpl() }
	}
}

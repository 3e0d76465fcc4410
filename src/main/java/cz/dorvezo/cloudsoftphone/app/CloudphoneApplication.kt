package cz.dorvezo.cloudsoftphone.app

import android.app.Application

import cz.dorvezo.ali.AndroidUtil
import cz.dorvezo.app.Activity
import cz.dorvezo.appinterface.NativeGuiAppInterface
import cz.dorvezo.startup.Embryo

/**
 * Sets up what the app needs once: the context, the active-Activity tracker and the services.
 */
class CloudphoneApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AndroidUtil.init(this)
        Activity.init(this)
        Embryo.start(this, CloudphoneServiceRegistrar())
        NativeGuiAppInterface.resetIfRequested()
    }
}

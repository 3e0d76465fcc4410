/*
 * Builds two containers at start: one from the SDK's registrations and one from the app
 * registrar's. Every bound instance is constructed at once, and then each container's start phases
 * run. Lookups check the app container before the SDK one, so an app binding hides an SDK binding
 * for the same key.
 */
package cz.dorvezo.startup

import android.content.Context

import cz.dorvezo.ali.sm.ServiceImpl
import cz.dorvezo.ali.sm.ServiceResolver
import cz.dorvezo.libsoftphone.support.SDKServices

import java.util.Collections
import java.util.IdentityHashMap

/**
 * Holds the one instance of every bound service, the SDK's and the app's, and starts them.
 */
object Embryo {
    /**
     * These stay empty until start runs, so a lookup before then throws IllegalStateException.
     */
    private var sdkServices = Container<SDKServices.Service>(ServiceRegistrar.ServiceBundle())
    private var services = Container<ApplicationServices.Service>(ServiceRegistrar.ServiceBundle())

    @JvmStatic
    fun start(context: Context, registrar: ServiceRegistrar) {
        sdkServices = Container(ServiceRegistrar.ServiceBundle().also { SDKServices.registerServices(it) })
        services = Container(ServiceRegistrar.ServiceBundle().also { registrar.registerServices(context, it) })
        // The SDK container finishes all of its phases before any app service is given its
        // context.
        sdkServices.start(context.applicationContext)
        services.start(context.applicationContext)
        StartupLifecycle.state = StartupLifecycle.State.Ready
    }

    @JvmStatic
    fun <T : Any> getService(cls: Class<T>): T {
        val service = services.instances[cls] ?: sdkServices.instances[cls]
            ?: throw IllegalStateException("No service bound to ${cls.name}")
        return cls.cast(service)
    }

    private class Container<S>(bundle: ServiceRegistrar.ServiceBundle) : ServiceResolver<S> {
        /**
         * Every factory runs here, in registration order, as soon as the container is built.
         */
        val instances: Map<Class<*>, Any> = bundle.factories.mapValues { it.value() }

        @Suppress("UNCHECKED_CAST")
        fun start(context: Context) {
            // The identity set starts an instance bound under several keys only once. The order of
            // instances within a pass does not follow registration order.
            val started = Collections.newSetFromMap(IdentityHashMap<ServiceImpl<S>, Boolean>())
            instances.values.filterIsInstance<ServiceImpl<*>>().forEach { started.add(it as ServiceImpl<S>) }
            // Each pass runs over every instance before the next pass starts, so every service has
            // its context before any of them acquires dependencies.
            started.forEach { it.attachContext(context) }
            started.forEach { it.acquireDependencies(this) }
            started.forEach { it.onServiceStarted() }
            started.forEach { it.onRuntimeServicesStarted(this) }
        }

        override fun <T : S> getService(cls: Class<T>): T {
            return cls.cast(instances[cls] ?: throw IllegalStateException("No service bound to ${cls.name}"))
        }
    }
}

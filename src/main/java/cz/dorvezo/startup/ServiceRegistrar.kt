package cz.dorvezo.startup

import android.content.Context

import kotlin.reflect.KClass

interface ServiceRegistrar {
    fun registerServices(context: Context, serviceBundle: ServiceBundle)

    /** Key class to factory; a later binding of a key replaces an earlier one. */
    class ServiceBundle {
        internal val factories = LinkedHashMap<Class<*>, () -> Any>()

        operator fun <T : Any> invoke(key: KClass<T>, factory: () -> T) {
            factories[key.java] = factory
        }
    }
}

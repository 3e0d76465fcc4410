package cz.dorvezo.startup

/**
 * The app's services: the keys that registrars bind and Embryo resolves.
 */
object ApplicationServices {
    interface Service

    abstract class ServiceImpl : cz.dorvezo.ali.sm.ServiceImpl<Service>()

    enum class RuntimeLevel { Init, Persistent }
}

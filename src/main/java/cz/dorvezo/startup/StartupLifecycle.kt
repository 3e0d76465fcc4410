package cz.dorvezo.startup

object StartupLifecycle {
    enum class State { Created, Ready }

    @JvmStatic
    var state = State.Created
        internal set

    /** True when the app has reached the given state: Ready once Embryo has started its services. */
    @JvmStatic
    fun tryUpgradeTo(target: State): Boolean = state >= target
}

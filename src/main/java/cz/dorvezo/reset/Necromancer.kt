package cz.dorvezo.reset

import cz.dorvezo.commons.Disposable
import cz.dorvezo.startup.ApplicationServices

/**
 * Resets or logs out the app, then ends or restarts its process.
 */
interface Necromancer : ApplicationServices.Service {
    fun interface BeforeResetListener {
        fun onBeforeReset(mode: ResetMode)
    }

    fun startResetFlow(askQuestions: Boolean)

    fun startLogoutFlow(askQuestions: Boolean)

    fun resetAndRestart()

    fun logoutAndRestart()

    fun resetAndKillProcess()

    fun logoutAndKillProcess()

    fun fullyWipeEverythingAndKillProcess()

    fun stopSDKAndKillProcess()

    /** The listener runs once, before the next reset or logout erases anything. */
    fun addBeforeResetListener(listener: BeforeResetListener): Disposable
}

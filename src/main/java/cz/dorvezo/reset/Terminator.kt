package cz.dorvezo.reset

import cz.dorvezo.startup.ApplicationServices
import kotlin.time.Duration

/**
 * Ends the app's process.
 */
interface Terminator : ApplicationServices.Service {
    /** Relaunches the launcher activity, then ends the process. */
    fun restartProcess()

    fun killProcess()

    /** Erases all of the app's data; the system then ends the process. */
    fun clearApplicationUserData()

    /**
     * Waits until the core has finished its work (elevation has ended), at most [duration], then
     * runs [onObituaryWritten].
     */
    fun startDeathLoop(duration: Duration, onObituaryWritten: () -> Unit)
}

package cz.dorvezo.reset

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import cz.dorvezo.ali.Log
import cz.dorvezo.libsoftphone.internal.service.ElevationStateManager
import cz.dorvezo.startup.ApplicationServices
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.TimeSource

open class TerminatorImpl : ApplicationServices.ServiceImpl(), Terminator {

    override fun restartProcess() {
        packageManager.getLaunchIntentForPackage(packageName)?.component?.let {
            startActivity(Intent.makeRestartActivityTask(it))
        }
        killProcess()
    }

    override fun killProcess() {
        LOG.warning("Killing process")
        Process.killProcess(Process.myPid())
    }

    override fun clearApplicationUserData() {
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }

    override fun startDeathLoop(duration: Duration, onObituaryWritten: () -> Unit) {
        val start = TimeSource.Monotonic.markNow()
        thread(name = "DeathLoop") {
            while (ElevationStateManager.getInstance().isElevated() && start.elapsedNow() < duration) {
                Thread.sleep(POLL_INTERVAL_MS)
            }
            onObituaryWritten()
        }
    }

    companion object {
        private val LOG = Log(TerminatorImpl::class.java)
        private const val POLL_INTERVAL_MS = 100L
    }
}

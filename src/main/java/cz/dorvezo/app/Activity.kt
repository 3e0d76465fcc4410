/*
 * Keeps the Activity that is resumed, set on resume and cleared on pause, and queues blocks asked
 * for while none is resumed, running them on the next resume.
 */
package cz.dorvezo.app

import android.app.Application
import android.os.Bundle

import cz.dorvezo.commons.Disposable

/**
 * Tracks the resumed Activity and runs work once one is active.
 */
object Activity {
    private var active: android.app.Activity? = null
    private val waiting = mutableListOf<(android.app.Activity) -> Unit>()

    @JvmStatic
    fun init(application: Application) {
        // Clears earlier state so a repeated init keeps no stale Activity or queued blocks.
        active = null
        waiting.clear()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: android.app.Activity) {
                active = activity
                // The queue is copied and emptied before blocks run, so a block that queues or
                // cancels another leaves the walked list unchanged.
                val ready = waiting.toList()
                waiting.clear()
                ready.forEach { it(activity) }
            }

            override fun onActivityPaused(activity: android.app.Activity) {
                // Only the tracked Activity clears it, so pausing an older one after a newer
                // resumed is ignored.
                if (active === activity) {
                    active = null
                }
            }

            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: android.app.Activity) {}
            override fun onActivityStopped(activity: android.app.Activity) {}
            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: android.app.Activity) {}
        })
    }

    /** Runs block now on the active Activity, or on the next one resumed; disposing cancels the wait. */
    @JvmStatic
    fun awaitAnyActive(block: (android.app.Activity) -> Unit): Disposable {
        // Nothing is queued here, so the returned handle does nothing when disposed.
        active?.let {
            block(it)
            return Disposable.disposed()
        }
        waiting.add(block)
        return Disposable.fromRunnable { waiting.remove(block) }
    }
}

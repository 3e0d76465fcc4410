/*
 * Carries out reset, logout and full-wipe requests for the app, and saves and restores a small
 * settings backup through NativeBackupService. A reset or logout starts elevation, runs and drops
 * the before-reset listeners, clears the locale and most shared preference files, and calls
 * NativeRestartator.resetShared. It then hands the restart or kill action to the Terminator
 * obtained in acquireDependencies. The backup runs in two halves: onServiceStarted registers a
 * provider that dumps fillBackup's keys, and onRuntimeServicesStarted feeds any restored data to
 * loadBackup.
 */
package cz.dorvezo.reset

import cz.dorvezo.ali.Log
import cz.dorvezo.ali.sm.ServiceResolver
import cz.dorvezo.backup.NativeBackupService
import cz.dorvezo.commons.Disposable
import cz.dorvezo.libsoftphone.internal.service.ElevationStateManager
import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.util.LocaleUtil
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class NecromancerImpl : ApplicationServices.ServiceImpl(), Necromancer {

    /**
     * Set in acquireDependencies; a reset, logout or wipe call made before that throws because the
     * lateinit is still uninitialized.
     */
    private lateinit var terminator: Terminator
    /**
     * Listeners stay here until the next reset or logout empties the list; a listener added twice
     * is stored twice and runs twice.
     */
    private val beforeResetListeners = mutableListOf<Necromancer.BeforeResetListener>()

    override fun acquireDependencies(resolver: ServiceResolver<ApplicationServices.Service>) {
        super.acquireDependencies(resolver)
        terminator = resolver.getService(Terminator::class.java)
    }

    override fun onServiceStarted() {
        disposeWhenStopped(
            NativeBackupService.addUnstructuredPlatformDataFromRestoreProvider {
                // Each time the provider is asked, it builds a fresh store, lets the overridable
                // fillBackup add keys, and returns the dumped form.
                BackupStore().also { fillBackup(it) }.dump()
            }
        )
    }

    override fun onRuntimeServicesStarted(resolver: ServiceResolver<ApplicationServices.Service>) {
        NativeBackupService.getUnstructuredPlatformDataFromRestore()?.let {
            val backupStore = BackupStore().also { store ->
                store.load(it)
            }
            loadBackup(backupStore)
        }
    }

    /**
     * askQuestions is not read here; the flow goes straight to resetAndRestart, and
     * startLogoutFlow does the same with logoutAndRestart.
     */
    override fun startResetFlow(askQuestions: Boolean) {
        resetAndRestart()
    }

    override fun startLogoutFlow(askQuestions: Boolean) {
        logoutAndRestart()
    }

    override fun resetAndRestart() {
        resetOrLogout(ResetMode.Reset) { terminator.restartProcess() }
    }

    override fun logoutAndRestart() {
        resetOrLogout(ResetMode.Logout) { terminator.restartProcess() }
    }

    override fun resetAndKillProcess() {
        resetOrLogout(ResetMode.Reset) { terminator.killProcess() }
    }

    override fun logoutAndKillProcess() {
        resetOrLogout(ResetMode.Logout) { terminator.killProcess() }
    }

    override fun fullyWipeEverythingAndKillProcess() {
        // The wipe skips elevation, listeners and preference clean-up, and passes a 20-second
        // duration and its callback straight to the death loop.
        terminator.startDeathLoop(20.toDuration(DurationUnit.SECONDS)) {
            terminator.clearApplicationUserData()
        }
    }

    override fun stopSDKAndKillProcess() {
        terminator.startDeathLoop(20.toDuration(DurationUnit.SECONDS)) {
            terminator.killProcess()
        }
    }

    /**
     * Listeners see the state before prepareForPlatformReset erases the locale and preferences,
     * and onObituaryWritten is run or handed to the death loop only after
     * NativeRestartator.resetShared returns.
     */
    fun resetOrLogout(mode: ResetMode, onObituaryWritten: () -> Unit) {
        var startElevationFailed = false
        try {
            ElevationStateManager.getInstance().start("necromancer")
        } catch (e: Exception) {
            LOG.error("Failed to start elevation", e)
            // The error is logged and not rethrown, so the reset still proceeds; the flag only
            // changes how onObituaryWritten is invoked below.
            startElevationFailed = true
        }

        triggerOnBeforeResetListeners(mode)
        prepareForPlatformReset(mode) // can be overridden
        NativeRestartator.resetShared(mode)

        // fallback to immediate restart if failed to start elevation
        if (startElevationFailed) {
            onObituaryWritten()
        } else {
            terminator.startDeathLoop(20.toDuration(DurationUnit.SECONDS), onObituaryWritten)
        }
    }

    private fun triggerOnBeforeResetListeners(mode: ResetMode) {
        runCatching {
            // The list is copied and cleared before the callbacks run. This way each listener runs
            // at most once per reset, and listeners that add or remove listeners do not break the
            // iteration. If a listener throws, the error is logged and the remaining listeners
            // still run before the reset continues.
            val copy = beforeResetListeners.toList()
            beforeResetListeners.clear()
            copy.forEach { listener ->
                runCatching { listener.onBeforeReset(mode) }
                    .onFailure { LOG.error("Before-reset listener failed", it) }
            }
        }
    }

    open fun fillBackup(backupStore: BackupStore) {
        backupStore.addKey(
            "locale",
            LocaleUtil.get(),
            BackupStore.LocaleListSerializer(),
        )
    }

    open fun loadBackup(backupStore: BackupStore) {
        // A missing locale key yields null and leaves the current locale untouched.
        backupStore.getKey("locale", BackupStore.LocaleListSerializer())?.let { LocaleUtil.set(it) }
    }

    /** Override with platform specific clean-up when needed. */
    open fun prepareForPlatformReset(mode: ResetMode) {
        runCatching { LocaleUtil.clear() }
        eraseAlmostAllSharedPreferences()
    }

    /**
     * Deletes all shared preferences of the app, except those starting with one of the listed prefixes
     * and the managed persistent key storage.
     */
    private fun eraseAlmostAllSharedPreferences() {

        val exceptions = listOf(
            "com.google",
            "com.android",
            "WebViewChromium",
            "Firebase"
        )

        val applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo
        val dataDir = File(applicationInfo!!.dataDir)
        val sharedPrefsDir = dataDir.resolve("shared_prefs")
        val names = mutableListOf<String>()
        // A missing or unreadable directory, or a null listing, leaves names empty, so nothing is
        // deleted.
        if (sharedPrefsDir.exists() && sharedPrefsDir.canRead()) {
            sharedPrefsDir.list()?.forEach {
                if (it.endsWith(".xml")) {
                    // Drops the four-character .xml suffix to get the name deleteSharedPreferences
                    // expects; for example, settings.xml becomes settings.
                    names.add(it.substring(0, it.length - 4))
                }
            }
        }

        // Exclusions are prefix matches, so com.google.foo is kept, while the key storage name
        // must match exactly.
        names.filter { prefs ->
            exceptions.none { prefs.startsWith(it) } &&
                prefs != "cz.dorvezo.libsoftphone.internal.service.ManagedPersistentKeyStorage"
        }
            .forEach {
                LOG.warning("Deleting shared preferences: $it")
                deleteSharedPreferences(it)
            }
    }

    override fun addBeforeResetListener(listener: Necromancer.BeforeResetListener): Disposable {
        // The returned Disposable removes one occurrence; once a reset has cleared the list,
        // disposing it does nothing.
        beforeResetListeners.add(listener)
        return Disposable.fromRunnable { beforeResetListeners.remove(listener) }
    }

    companion object {
        private val LOG = Log(NecromancerImpl::class.java)
    }
}

/*
 * Exercises the Necromancer reset service through Robolectric shadows: a reset flow, a logout
 * kill, a full wipe, a reset the core requested, and locale backup and restore at start-up.
 * Process death shows through ShadowProcess.wasKilled on this process's pid. A restart shows as
 * HomeActivity being the next activity the application was asked to start. The await helper polls
 * its condition every 10 ms for up to 5 seconds, because the reset ends off the test thread, and
 * then asserts that the condition holds, so a timeout fails the test.
 */
package cz.dorvezo.reset

import android.app.ActivityManager
import android.os.LocaleList
import android.os.Process

import cz.dorvezo.appinterface.NativeGuiAppInterface
import cz.dorvezo.cloudsoftphone.app.CloudphoneServiceRegistrar
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.softphone.backup.BackupRestoreService
import cz.dorvezo.startup.Embryo
import cz.dorvezo.util.LocaleUtil
import stubs.core.BackupNativeBackupServiceShadow as Backup
import stubs.core.ResetNativeGuiAppInterfaceShadow
import stubs.core.ResetNativeRestartatorShadow as Core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class NecromancerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val necromancer = Embryo.getService(Necromancer::class.java)

    private fun await(done: () -> Boolean = { ShadowProcess.wasKilled(Process.myPid()) }) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(done())
    }

    private fun assertRestarted() =
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

    @Test
    fun resetKeepsPlatformPrefsAndRestartsDespiteAThrowingListener() {
        // Of these three preference files the reset must delete settings and keep com.google.x and
        // Firebase1.
        listOf("settings", "com.google.x", "Firebase1").forEach {
            app.getSharedPreferences(it, 0).edit().putInt("k", 1).commit()
        }
        val modes = mutableListOf<ResetMode>()
        // The listener records the mode and then throws, so the test shows that a failing listener
        // stops neither the reset nor the restart.
        necromancer.addBeforeResetListener { modes.add(it); throw IllegalStateException() }

        necromancer.startResetFlow(false)

        await()
        assertEquals(listOf(ResetMode.Reset), modes)
        assertEquals(ResetMode.Reset, Core.getLastResetMode())
        assertEquals(setOf("com.google.x.xml", "Firebase1.xml"), app.dataDir.resolve("shared_prefs").list()!!.toSet())
        assertRestarted()
    }

    @Test
    fun killAndWipeEndTheProcess() {
        necromancer.logoutAndKillProcess()
        await()
        assertEquals(ResetMode.Logout, Core.getLastResetMode())
        // A logout kill starts no activity, unlike a reset.
        assertNull(shadowOf(app).nextStartedActivity)
        necromancer.fullyWipeEverythingAndKillProcess()
        await { shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared }
    }

    @Test
    fun localeIsBackedUpAndRestoredOnStart() {
        LocaleUtil.set(LocaleList.forLanguageTags("cs-CZ"))
        // single() fails unless makeBackup gets data from exactly one registered provider.
        val backup = Backup.makeBackup().single()
        LocaleUtil.set(LocaleList.forLanguageTags("de"))
        // The first start has no restored data, so the de locale stays. Only after setRestoredData
        // hands back the backup string does the next start apply cs-CZ.
        Embryo.start(app, CloudphoneServiceRegistrar())
        assertEquals("de", LocaleUtil.get().toLanguageTags())

        Backup.setRestoredData(backup)
        Embryo.start(app, CloudphoneServiceRegistrar())
        assertEquals("cs-CZ", LocaleUtil.get().toLanguageTags())
    }

    @Test
    fun backupFileExtensions() {
        val service = Embryo.getService(BackupRestoreService::class.java)
        assertEquals("cloudphone", service.getBackupFileExtensionName())
        assertEquals(listOf("backup", "cloudphone"), service.getRestoreFileExtensionName())
    }

    @Test
    fun resetThatTheCoreAskedForRunsOnce() {
        // One request followed by two resetIfRequested calls must give exactly one core reset.
        ResetNativeGuiAppInterfaceShadow.requestReset()
        NativeGuiAppInterface.resetIfRequested()
        NativeGuiAppInterface.resetIfRequested()

        await()
        assertEquals(1, Core.getResetCount())
        assertRestarted()
    }
}

/*
 * Declares the file extension used when writing a backup and the list of extensions accepted when
 * restoring one.
 */
package cz.dorvezo.softphone.backup

import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.startup.ServiceRuntimeLevel

@ServiceRuntimeLevel(ApplicationServices.RuntimeLevel.Persistent)
interface BackupRestoreService : ApplicationServices.Service {

    fun getBackupFileExtensionName(): String

    fun getRestoreFileExtensionName(): List<String>
}

/*
 * Restore accepts the fixed extension "backup" first, then whatever extension the subclass uses
 * for writing backups.
 */
package cz.dorvezo.softphone.backup

import cz.dorvezo.startup.ApplicationServices

abstract class BackupRestoreServiceImpl : ApplicationServices.ServiceImpl(), BackupRestoreService {
    override fun getRestoreFileExtensionName(): List<String> {
        return listOf("backup", getBackupFileExtensionName())
    }
}

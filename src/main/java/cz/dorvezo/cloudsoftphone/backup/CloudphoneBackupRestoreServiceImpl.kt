/*
 * Supplies "cloudphone" as the backup file extension name to the inherited backup and restore
 * service.
 */
package cz.dorvezo.cloudsoftphone.backup

import cz.dorvezo.softphone.backup.BackupRestoreServiceImpl

class CloudphoneBackupRestoreServiceImpl : BackupRestoreServiceImpl() {
    override fun getBackupFileExtensionName(): String = "cloudphone"
}

package com.torvalio.torvalio

import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.os.ParcelFileDescriptor
import android.util.Log
import com.torvalio.torvalio.utils.attemptMergeThenLaunchTWA
import com.torvalio.torvalio.utils.getUserData
import com.torvalio.torvalio.utils.setUserData
import java.io.IOException

class MyBackupAgent : BackupAgent() {

    @Throws(IOException::class)
    override fun onBackup(
        oldState: ParcelFileDescriptor, data: BackupDataOutput,
        newState: ParcelFileDescriptor
    ) {
        Log.d("[loginless]", "Backup is running")

        // Backup uuid
        val uuid = torvalioPrefs.uuid
        // A null uuid writes no entity, so the restore loop finds nothing to apply.
        val buffer: ByteArray? = uuid?.toByteArray()
        if (buffer != null) {
            // The header size must match the byte count written in the next call.
            data.writeEntityHeader("uuid", buffer.size)
            data.writeEntityData(buffer, buffer.size)
        }
    }

    override fun onRestore(
        data: BackupDataInput,
        appVersionCode: Int,
        newState: ParcelFileDescriptor
    ) {
        Log.d("[loginless]", "Restore is running")

        // Restore uuid
        try {
            // Entities with other keys are passed over; readNextHeader skips their unread data.
            while (data.readNextHeader()) {
                val key: String = data.key
                val dataSize: Int = data.dataSize

                if ("uuid" == key) {
                    val dataBuf = ByteArray(dataSize)
                    data.readEntityData(dataBuf, 0, dataSize)
                    // Kotlin's default UTF-8 here matches toByteArray() in onBackup, so the uuid
                    // round-trips unchanged.
                    val backedUpUuid = String(dataBuf)
                    // if the backed-up uuid and the local uuid differ, unify account data
                    if (backedUpUuid != torvalioPrefs.uuid) {
                        // if there is nothing in local account, we want to reset to the backup UUID
                        if (torvalioPrefs.uuid == null) {
                            // Adopt the backed-up uuid locally only when none exists; otherwise
                            // the two accounts are merged below.
                            torvalioPrefs.uuid = backedUpUuid
                            Log.d(
                                "[loginless]",
                                "Calling getUserData & setUserData in response to restore with UUID: " + backedUpUuid
                            )
                            getUserData(backedUpUuid)
                            // go through the motions of setting the uuid on the server
                            setUserData(backedUpUuid, deviceID = TorvalioApplication.deviceIdName)
                        } else {
                            // otherwise merge the local account with the backed-up one
                            attemptMergeThenLaunchTWA(torvalioPrefs.uuid.toString(), backedUpUuid)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Log.e("[loginless]", "Restore failed: could not read the backup data", e)
        }
    }
}

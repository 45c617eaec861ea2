package com.torvalio.torvalio.utils

import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.os.ParcelFileDescriptor
import android.util.Log
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.torvalioPrefs
import java.io.IOException

// Backs up and restores the user's UUID through the Android backup service
class MyBackupAgent: BackupAgent() {
    /**
     * Key shared by onBackup and onRestore; renaming it would make existing backups unreadable.
     */
    object KEYS {
        const val UUID = "uuid"
    }

    override fun onRestore(data: BackupDataInput, appVersionCode: Int, newState: ParcelFileDescriptor) {
        Log.d("[loginless]", "Restore is running")

        try {
            // Entities with any other key are ignored.
            while (data.readNextHeader()) {
                val key = data.key
                val dataSize = data.dataSize

                when (key) {
                    KEYS.UUID -> {
                        val dataBuf = ByteArray(dataSize)
                        data.readEntityData(dataBuf, 0, dataSize)
                        // Both sides use Kotlin's UTF-8 default, matching toByteArray() in
                        // onBackup.
                        val restoredUUID = String(dataBuf) // Convert ByteArray back to UUID string

                        // Same UUID: nothing to do. No local UUID: adopt the restored one.
                        // Otherwise both UUIDs exist, so they are merged.
                        if (restoredUUID != torvalioPrefs.uuid) {
                            if (torvalioPrefs.uuid == null) {
                                // Store the restored UUID in torvalioPrefs
                                torvalioPrefs.uuid = restoredUUID
                                // Ask our server for the model data of the restored UUID
                                Log.d("[loginless]", "Calling getUserData & setUserData in response to restore with UUID: $restoredUUID")
                                // getUserData only registers the token itself when no UUID is
                                // passed, hence the explicit setUserData call next.
                                getUserData(uuid = restoredUUID)
                                // In case user's prefs/localstorage got wiped, we should once again set the model data with the new device token
                                setUserData(restoredUUID, token = torvalioPrefs.deviceToken, deviceID = TorvalioApplication.deviceIdName)
                            } else {
                                // If the user already had activity on this device, which resulted in a new UUID issued, we want merge the restored UUID with the current one.
                                attemptMergeThenLaunchTWA(currentUUID = torvalioPrefs.uuid.toString(), backupUUID = restoredUUID)
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Log.e("[loginless]", "Restore failed: could not read the backup data", e)
        }
    }

    override fun onBackup(oldState: ParcelFileDescriptor, data: BackupDataOutput, newState: ParcelFileDescriptor) {
        Log.d("[loginless]", "Backup is running")

        // Back up the UUID as a String
        val uuidToBackup = torvalioPrefs.uuid
        // With no UUID yet, nothing is written in this pass.
        val dataBuf = uuidToBackup?.toByteArray()

        // Write the entity only if it's not null
        dataBuf?.let {
            data.writeEntityHeader(KEYS.UUID, it.size)
            data.writeEntityData(it, it.size)
        }
    }
}

/*
 * Checks MyBackupAgent with a live backend. onBackup must write the uuid as one entity. onRestore
 * must adopt a backed-up uuid when the device has none, or merge a different one through the
 * server and relaunch. The agent is built lazily per test, while the state descriptor is shared by
 * all tests through the companion. BackupShadow.changed collects the package names passed to it,
 * and the tests clear it or expect it empty.
 */
package com.torvalio.torvalio

import android.os.Looper
import android.os.ParcelFileDescriptor
import com.torvalio.torvalio.utils.MyBackupAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.BackupDataEntity
import org.robolectric.shadows.BackupDataInputBuilder
import org.robolectric.shadows.BackupDataOutputFactory
import org.robolectric.shadows.ShadowBackupDataOutput
import org.robolectric.shadow.api.Shadow
import java.io.File

/** T6 and T7: backup and restore of the user id, and the merge of two ids through pair.php. */
@RunWith(RobolectricTestRunner::class)
class MyBackupAgentTest : WithBackend() {
    private val agent by lazy { Robolectric.setupBackupAgent(MyBackupAgent::class.java) }
    companion object { // one for all tests: closing it needs reflection that Java 17 refuses
        private val state by lazy { ParcelFileDescriptor.open(File.createTempFile("state", null), ParcelFileDescriptor.MODE_READ_WRITE) }
    }

    /**
     * Wraps one uuid entity as restore input; the shared descriptor serves as the new state.
     */
    private fun restore(uuid: String) =
        agent.onRestore(BackupDataInputBuilder.newBuilder().addEntity(BackupDataEntity.create("uuid", uuid.toByteArray())).build(), 68, state)

    @Test
    fun backupWritesTheUuidAndARestoreWithNoLocalUuidAdoptsIt() {
        val uuid = newUser(school = "sjsu")
        torvalioPrefs.uuid = uuid
        val output = BackupDataOutputFactory.newInstance()
        // The same descriptor serves as both old and new state.
        agent.onBackup(state, output, state)
        val entity = Shadow.extract<ShadowBackupDataOutput>(output).entities.single()
        assertEquals("uuid", entity.key())
        assertEquals(uuid, String(entity.data()))

        torvalioPrefs.uuid = null
        // There is no local uuid, so the restore adopts the backed-up one. The token set here must
        // then reach that user on the server.
        torvalioPrefs.deviceToken = "token-1"
        agent.onRestore(BackupDataInputBuilder.newBuilder().addEntity(entity).build(), 68, state)
        assertEquals(uuid, torvalioPrefs.uuid)
        // The school and the token update arrive some time after onRestore returns, hence the
        // wait.
        await { torvalioPrefs.school == "sjsu" && backend.user(uuid)!!["token"] == "token-1" }
        assertEquals(DeviceIdShadow.DEVICE_ID, backend.user(uuid)!!["deviceID"])
    }

    @Test
    fun aRestoreOverADifferentUuidMergesThemAndRelaunches() {
        val backedUp = newUser()
        val launch = launch()
        val local = torvalioPrefs.uuid!!
        // Cleared so only the changes from this restore are counted.
        BackupShadow.changed.clear()
        restore(backedUp)
        await { shadowOf(launch.activity).peekNextStartedActivity() != null }
        assertEquals(backedUp, torvalioPrefs.uuid)
        // The local user's record on the server now names the backed-up uuid, which is the merge.
        assertEquals(backedUp, backend.user(local)!!["uuid"])
        assertEquals(backedUp, shadowOf(launch.activity).nextStartedActivity.data!!.getQueryParameter("uuid"))
        // The merge records two changes, both for the app's package.
        assertEquals(listOf("com.torvalio.torvalio", "com.torvalio.torvalio"), BackupShadow.changed)
    }

    @Test
    fun aPairAnswerOtherThanSuccessChangesNothing() {
        torvalioPrefs.uuid = "local"
        // Answers every request with a message other than success, so the restore must keep the
        // local uuid.
        val server = plainServer("""{"message":"already paired","uuid":"other"}""")
        restore("backed-up")
        awaitPosted()
        // awaitPosted, then an idle of the main looper, let any follow-up run before the checks,
        // so an unchanged uuid is not just a late one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("local", torvalioPrefs.uuid)
        assertTrue(BackupShadow.changed.isEmpty())
        server.stop(0)
    }
}

/*
 * Drives BlobStoreClientImpl against a local GameServer to check writes, reads, listing, deletion,
 * conflict resolution and offline uploads. start() brings up the server as the endpoint and adds
 * player P1. It builds a NetflixPlatform from the network agents plus a user agent signed in as
 * P1. The blob client gets that platform and a NetworkMonitor that reads the online field, so
 * tests switch connectivity by assigning it. Client calls answer through callbacks, and answer()
 * turns each one into a blocking call. Conflict tests use MutateSlot with the platform's own
 * UserAgent to write a slot as if from another device.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.NetflixResult
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetricsReporter
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlot
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Cloud saves through the game's blob store API: the slot engine, its databases and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class CloudSaveThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var blobs: BlobStoreClientImpl
    /**
     * The NetworkMonitor lambda reads this on every check, so assigning it mid-test changes what
     * the client sees.
     */
    private var online = true
    private lateinit var platform: NetflixPlatform

    @Before
    fun start() {
        server = GameServer.startAsEndpoint()
        server.addPlayer("P1")
        val app: Context = ApplicationProvider.getApplicationContext()
        // A minimal client context with fixed unique id 1, no cached id and a plain Gson.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, "P1"), emptyList())
        blobs = BlobStoreClientImpl(CloudSaveMetricsReporter(DefaultClLogger(), null), context, platform, NetworkMonitor { online })
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Passes a callback that stores the result, then idles the main looper 10 ms and sleeps 10 ms
     * per round until the result is set. Results posted from background threads can then arrive.
     * There is no timeout, so a callback that never fires hangs the test.
     */
    private fun <T> answer(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var got: NetflixResult<T>? = null
        call { got = it }
        while (got == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return got!!
    }

    @Test
    fun savedSlotReadsBackAndIsDeletedOnTheServer() {
        val saved = answer<WritePlayerBlobResult> { cb -> blobs.writePlayerBlob("slot1", BlobContainer("coins=42".toByteArray())) { cb(it) } }
        assertNull(saved.error)
        val read = answer<ReadPlayerBlobResult> { cb -> blobs.readPlayerBlob("slot1") { cb(it) } }
        assertArrayEquals("coins=42".toByteArray(), read.data!!.blobContainer.blob)
        // The listing holds one id per saved slot, here only slot1.
        assertEquals(listOf("slot1"), answer<List<String>> { cb -> blobs.getPlayerBlobs { cb(it) } }.data)

        assertNull(answer<DeletePlayerBlobResult> { cb -> blobs.deletePlayerBlob("slot1") { cb(it) } }.error)
        // The deletion reaches the server: P1 has no slot ids left there, and the client's own
        // listing is empty too.
        assertEquals(emptyList<String>(), server.slotIds("P1"))
        assertEquals(emptyList<String>(), answer<List<String>> { cb -> blobs.getPlayerBlobs { cb(it) } }.data)
    }

    private fun write(slot: String, text: String) =
        answer<WritePlayerBlobResult> { cb -> blobs.writePlayerBlob(slot, BlobContainer(text.toByteArray())) { cb(it) } }

    private fun read(slot: String) = answer<ReadPlayerBlobResult> { cb -> blobs.readPlayerBlob(slot) { cb(it) } }.data!!

    // Another device saved over the snapshot this one knows: the next save here is kept as a
    // conflict, a read shows both copies, and keeping the local copy uploads it over the other.
    @Test
    fun saveOverAnotherDevicesSaveIsAConflictResolvedByKeepingTheLocalCopy() {
        write("slot1", "level 1")
        // The same UserAgent the client uses, so MutateSlot writes to the server as player P1.
        val device2 = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        // Writes "level 5" based on snapshot-1, as another device would. The snapshot this device
        // knows for slot1 is now stale.
        runBlocking { MutateSlot("slot1", "snapshot-1", SlotHelpers.encodeBase64("level 5".toByteArray()), "other", device2, "P1").mutate() }

        // This save builds on the stale snapshot, so the client keeps it as a conflict rather than
        // overwriting the remote "level 5".
        write("slot1", "level 2")
        val conflict = read("slot1").conflict!!
        assertArrayEquals("level 2".toByteArray(), conflict.localBlob.blob)
        assertArrayEquals("level 5".toByteArray(), conflict.remoteBlob.blob)

        // KEEP_LOCAL uploads "level 2" over the remote copy, and the next read shows the conflict
        // cleared.
        assertNull(answer<Unit> { cb -> blobs.resolveConflict("slot1", ConflictResolution.KEEP_LOCAL) { cb(it) } }.error)
        val resolved = read("slot1")
        assertNull(resolved.conflict)
        assertArrayEquals("level 2".toByteArray(), resolved.blobContainer.blob)
    }

    // Another device saves again before the local copy goes up: keeping the local copy meets a
    // newer remote save, so the conflict stays and the game hears it.
    @Test
    fun keepingTheLocalCopyOverANewerRemoteSaveAnswersTheConflict() {
        write("slot1", "level 1")
        val device2 = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        runBlocking { MutateSlot("slot1", "snapshot-1", SlotHelpers.encodeBase64("level 5".toByteArray()), "other", device2, "P1").mutate() }
        write("slot1", "level 2")
        read("slot1").conflict!!
        // A second remote write on snapshot-2 lands while the conflict is still open, so the
        // remote copy the conflict holds is already outdated.
        runBlocking { MutateSlot("slot1", "snapshot-2", SlotHelpers.encodeBase64("level 6".toByteArray()), "other2", device2, "P1").mutate() }

        val resolved = answer<Unit> { cb -> blobs.resolveConflict("slot1", ConflictResolution.KEEP_LOCAL) { cb(it) } }
        // The upload meets the newer remote save, and the error carries the SLOT_CONFLICT code
        // instead of succeeding.
        assertEquals(CloudSaveStatus.SLOT_CONFLICT.code, resolved.error?.code)
    }

    // A save made offline stays on the device and goes up with the first read once online.
    @Test
    fun offlineSaveIsUploadedWhenOnlineAgain() {
        // With the monitor reporting offline, the write stays on the device.
        online = false
        write("slot1", "level 3")
        assertArrayEquals("level 3".toByteArray(), read("slot1").blobContainer.blob)
        // The server still has no slot for P1, so the read above came from the local copy.
        assertEquals(emptyList<String>(), server.slotIds("P1"))

        online = true
        // This read, the first while online, uploads the pending copy; afterwards the server lists
        // slot1.
        assertArrayEquals("level 3".toByteArray(), read("slot1").blobContainer.blob)
        assertEquals(listOf("slot1"), server.slotIds("P1"))
    }
}

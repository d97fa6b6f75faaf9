package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.NetflixResult
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetricsReporter
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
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
    private var online = true

    @Before
    fun start() {
        server = GameServer.startAsEndpoint()
        server.addPlayer("P1")
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, "P1"), emptyList())
        blobs = BlobStoreClientImpl(CloudSaveMetricsReporter(DefaultClLogger(), null), context, platform, NetworkMonitor { online })
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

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
    fun savedSlotReadsBackFromTheServer() {
        val saved = answer<WritePlayerBlobResult> { cb -> blobs.writePlayerBlob("slot1", BlobContainer("coins=42".toByteArray())) { cb(it) } }
        assertNull(saved.error)
        val read = answer<ReadPlayerBlobResult> { cb -> blobs.readPlayerBlob("slot1") { cb(it) } }
        assertArrayEquals("coins=42".toByteArray(), read.data!!.blobContainer.blob)
        assertEquals(listOf("slot1"), answer<List<String>> { cb -> blobs.getPlayerBlobs { cb(it) } }.data)
    }
}

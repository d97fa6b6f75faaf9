package com.netflix.games.social.network

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart as Scope
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The online-visibility privacy setting is changed on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingThroughServerTest {
    private val server = GameServer.startAsEndpoint().apply {
        addPlayer("P1")
        addPrivacySetting("P1", "online-visibility", "FRIENDS")
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    @Test
    fun aKnownSettingTakesTheNewScopeAndAnUnknownOneIsRefused() = runBlocking {
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, "P1"), emptyList())
        platform.start()
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        val client = platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl

        val changed = SystemMetricsCollector(client, "online-visibility", Scope.YOU).fetchSettingId()
        assertEquals("online-visibility", changed.data!!.id)
        assertEquals("YOU", server.privacyScope("P1", "online-visibility"))

        val refused = SystemMetricsCollector(client, "read-receipts", Scope.YOU).fetchSettingId()
        assertEquals(-6301, refused.error!!.code)
        assertEquals("Unknown setting read-receipts", refused.error!!.message)
    }
}

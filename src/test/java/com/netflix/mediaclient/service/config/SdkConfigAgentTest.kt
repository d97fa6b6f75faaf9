/*
 * Starts a local GameServer as the SDK endpoint and builds platforms of SdkConfigAgent and the
 * network agents. It checks that the agent's isSharedLogoutDisabled follows the served config,
 * that the fetched config is saved through ConfigStore, and that the saved config is used when the
 * fetch fails. Each startPlatform call builds a new platform and agent, so every call fetches
 * again.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.server.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The config agent fetches the SDK config from the game server at platform start and stores it. */
@RunWith(RobolectricTestRunner::class)
class SdkConfigAgentTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: GameServer

    @Before
    fun startServer() {
        server = GameServer.startAsEndpoint()
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Polls until init is done, then asserts the platform is ready before handing out the config
     * agent; getAgent's nullable result is forced with !!.
     */
    private fun startPlatform(): SdkConfigAgent {
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val clLogger = DefaultClLogger()
        val platform = NetflixPlatform(context, listOf(SdkConfigAgent(context, clLogger)) + networkAgents(context, clLogger), emptyList())
        platform.start()
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals(true, platform.isReady())
        return platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!
    }

    /**
     * Changes the androidSdkConfig object in place in the served config, so the next platform
     * start fetches the new value.
     */
    private fun serverSharedLogoutDisabled(value: Boolean) =
        server.sdkConfig().getAsJsonObject("androidSdkConfig").addProperty("isSharedLogoutDisabled", value)

    @Test
    fun holdsAndStoresTheServersConfig() {
        serverSharedLogoutDisabled(false)
        // The platform is started again after each change to the server config, so each assertion
        // sees a fresh fetch.
        assertEquals(false, startPlatform().isSharedLogoutDisabled())

        serverSharedLogoutDisabled(true)
        assertEquals(true, startPlatform().isSharedLogoutDisabled())
        // A new ConfigStore reads back what the agent saved, which shows that the fetched config
        // was written to storage and not only held in memory.
        assertEquals(true, ConfigStore(app).config().androidSdkConfig?.isSharedLogoutDisabled)
    }

    @Test
    fun failedFetchKeepsTheStoredConfig() {
        // DEFAULT_CONFIG with the flag turned on; the safe call leaves androidSdkConfig null if
        // the default has none.
        val stored = ConfigStore.DEFAULT_CONFIG.let {
            it.copy(androidSdkConfig = it.androidSdkConfig?.copy(isSharedLogoutDisabled = true))
        }
        ConfigStore(app).storeConfig(stored)
        // The server is closed before start, so the fetch fails; startPlatform still expects a
        // ready platform, and the agent answers from the saved true.
        server.close()
        assertEquals(true, startPlatform().isSharedLogoutDisabled())
    }
}

/*
 * Creates and resolves deep links through the SDK's deep links client, backed by a repository
 * whose user agent comes from a platform signed in as P1 against a local game server. `api` builds
 * and starts that platform. `create` and `context` call the callback-based API and spin the main
 * looper until the callback fills a local result. Each test then checks the result and the last
 * matching event in the CL log sink. An event with receivingPlayerId but no deepLinkId ends a
 * creation; one with both ends a context lookup.
 */
package com.netflix.games.messaging.deeplinks

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.cl.Logger
import com.netflix.games.NetflixResult
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.messaging.client.DeepLinksClientImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links the game creates through its deep links API are made by the server stand-in and logged. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksThroughServerTest {
    /**
     * Player P1 on the server matches the player SignedInUserAgent signs in with in `api`.
     */
    private val server = GameServer.startAsEndpoint().apply { addPlayer("P1") }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * One step of every wait loop here: runs main-looper work due within 10 ms, then sleeps 10 ms
     * so other threads can deliver.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /** The deep links API of a started platform whose signed-in player is P1. */
    private fun api(): DeepLinksApi {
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
        while (!platform.isInitialized()) idle()
        // The lambda looks up the user agent in the registry each time it is invoked.
        return DeepLinksClientImpl.create(DeepLinksRepositoryImpl(userAgent = { platform.agentRegistry.getAgent(UserAgent::class.java) }))
    }

    private fun create(api: DeepLinksApi, payload: ByteArray): NetflixResult<URL> {
        var got: NetflixResult<URL>? = null
        api.createDeepLink(DeepLinkConfig(payload)) { got = it }
        // Spins until the callback has written `got`. The callback is expected to run exactly once
        // per call.
        while (got == null) idle()
        return got!!
    }

    /**
     * Taking the last match means events logged before this creation are ignored. last throws
     * NoSuchElementException if no creation event was logged at all.
     */
    private fun lastLinkEnd() = Logger.sink.records().filter { it.has("event") }.map { it.getJSONObject("event") }
        .last { it.has("receivingPlayerId") && !it.has("deepLinkId") }

    @Test
    fun aCreatedLinkIsTheServersAndItsEndEventIsLogged() {
        val url = create(api(), byteArrayOf(1, 2, 3)).data!!

        // The URL is the one the server made, and the end event carries status "0" and the
        // receiving player P1.
        assertEquals("https://links.example/g/1", url.toString())
        assertEquals("0", lastLinkEnd().getString("status"))
        assertEquals("P1", lastLinkEnd().getString("receivingPlayerId"))
    }

    // The server refuses a payload over its limit; the SDK maps that to -9002 and logs the limit status.
    @Test
    fun aPayloadOverTheLimitIsRefused() {
        // A payload of 4000 zero bytes is what this test uses as over the server's limit.
        val refused = create(api(), ByteArray(4000))

        assertEquals(-9002, refused.error!!.code)
        assertEquals("DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT", lastLinkEnd().getString("status"))
    }

    private fun context(api: DeepLinksApi, url: String): NetflixResult<DeepLinkContext> {
        var got: NetflixResult<DeepLinkContext>? = null
        api.getDeepLinkContext(url) { got = it }
        while (got == null) idle()
        return got!!
    }

    /**
     * Same search as `lastLinkEnd`, but it selects events that also carry a deepLinkId, the ones
     * that end a context lookup.
     */
    private fun lastContextEnd() = Logger.sink.records().filter { it.has("event") }.map { it.getJSONObject("event") }
        .last { it.has("receivingPlayerId") && it.has("deepLinkId") }

    // A link the server never made is not found (-9001). The context of a made link comes back
    // with its sender's player fields, whose adapter reads a hidden name: that read fails.
    @Test
    fun aLinksContextIsAskedOfTheServer() {
        val api = api()
        val missing = context(api, "https://links.example/g/404")
        assertEquals(-9001, missing.error!!.code)
        assertEquals("DEEP_LINK_CONTEXT_NOT_FOUND", lastContextEnd().getString("status"))

        // A link is created first, so this lookup is for a URL the server did make.
        val url = create(api, byteArrayOf(7)).data!!.toString()
        // Code -1 with status DEEP_LINK_CONTEXT_ERROR distinguishes a failed read of a returned
        // context from the -9001 not-found case above.
        assertEquals(-1, context(api, url).error!!.code)
        assertEquals("DEEP_LINK_CONTEXT_ERROR", lastContextEnd().getString("status"))
    }
}

/*
 * Checks OAuth2PkceRequest.fetch against GameServer. On success, the returned state must be the
 * only PKCE state the server recorded, and the authorization URL must carry the returned code
 * challenge. With sign-in closed, the fetch must fail and log exactly one
 * SignedInFailedWithErrors. The platform is built and awaited as in the other server tests, but
 * only the request under test gets the logger that collects events.
 */
package com.netflix.mediaclient.service.user.identity

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An OAuth2 sign-in's PKCE handshake with the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OAuth2PkceThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var graphQl: GraphQLClient
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time; the
     * failure test asserts exactly one event, so any extra log breaks it.
     */
    private val events = mutableListOf<DiscreteEvent>()
    private val logger = object : ClLogger {
        override fun log(event: DiscreteEvent) {
            events += event
        }
    }

    @Before
    fun start() {
        server = GameServer.startAsEndpoint()
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // The platform's agents log through DefaultClLogger, so setup adds nothing to events; only
        // the request's own logging is recorded.
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()), emptyList())
        platform.start()
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        graphQl = platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    @Test
    fun theHandshakeHandsBackTheServersStateAndPage() = runBlocking {
        val result = OAuth2PkceRequest(graphQl, logger).fetch()

        assertEquals(StatusCode.OK, result.statusCode)
        // single() also requires the server to hold exactly one state, so the fetch must create
        // one and only one.
        assertEquals(server.pkceStates().keys.single(), result.state)
        // The match is by substring: a challenge "abc" must appear as "code_challenge=abc"
        // somewhere in the URL.
        assertTrue(result.authorizationUrl!!.contains("code_challenge=${result.codeChallenge}"))
    }

    @Test
    fun anOutcomeWithoutAPageIsAFailedSignIn() = runBlocking {
        // Closing sign-in before the fetch gives the outcome without a page, which the request
        // must turn into OAUTH2_PKCE_ERROR plus one failure event.
        server.setSignInOpen(false)

        val result = OAuth2PkceRequest(graphQl, logger).fetch()

        assertEquals(StatusCode.OAUTH2_PKCE_ERROR, result.statusCode)
        assertTrue(events.single() is SignedInFailedWithErrors)
    }
}

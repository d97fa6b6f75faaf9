/*
 * Fetches the login screen's configuration through the callback-based LoginConfigRequest and
 * checks both outcomes against GameServer. fetch() bridges the callback to the test thread with a
 * CompletableFuture, so a test gets either the query data or the failure Status. On success the
 * data must name the single login flow the server opened, list countries US then GB, and allow
 * signup. With sign-in closed, the answer must be NGP_LOGIN_CONFIG_BAD_RESPONSE.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import host.server.GameServer
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's configuration comes from the server stand-in, which opens a sign-in flow. */
@RunWith(RobolectricTestRunner::class)
class LoginConfigThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var graphQl: GraphQLClient
    /**
     * Kept as a field, unlike in the other server tests, because fetch() passes it to
     * LoginConfigRequest as well as to the client context.
     */
    private lateinit var app: Context

    @Before
    fun start() {
        server = GameServer.startAsEndpoint()
        app = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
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

    /** The configuration, or the failure status, that the request hands its callback. */
    private fun fetch(): Any {
        // Typed Any because the callback yields either NgpLoginConfigurationQuery.Data or Status;
        // callers cast, so an unexpected outcome fails the test with a ClassCastException.
        val answer = CompletableFuture<Any>()
        LoginConfigRequest(app, graphQl, object : LoginConfigRequest.Callback {
            override fun onSuccess(data: NgpLoginConfigurationQuery.Data) {
                answer.complete(data)
            }

            override fun onFailure(status: Status) {
                answer.complete(status)
            }
        }).fetchLoginConfig()
        // Waits up to 10 seconds and throws TimeoutException if neither callback fires. Unlike the
        // setup loop, this wait does not advance the main looper.
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun theConfigurationOpensASignInFlow() {
        val data = fetch() as NgpLoginConfigurationQuery.Data

        // single() also checks that this fetch opened exactly one flow on the server, and that its
        // key is the one returned.
        assertEquals(server.loginFlows().single(), data.ngpLoginConfiguration!!.flowKey)
        assertEquals(listOf("US", "GB"), data.countries!!.map { it.code })
        assertTrue(data.ngpLoginConfiguration!!.supportsSignup!!)
    }

    @Test
    fun withSignInClosedTheAnswerIsABadResponse() {
        // Closed before fetching, so the server's answer carries no usable configuration and the
        // request reports the failure status instead.
        server.setSignInOpen(false)

        val status = fetch() as Status

        assertEquals(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE, status.statusCode)
    }
}

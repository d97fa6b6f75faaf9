/*
 * Covers single sign-on through GameServer: CreateSsoTokenRequest makes a token for the signed-in
 * account, and SsoConsumer signs that account in with it. Sign-in comes from a profile switch to
 * A1. The server's ssoTokens() map from token to account is the check that a token was stored. The
 * one-use rule is shown by logging out and then consuming the same token twice. The first consume
 * signs A1 back in; the second is refused with CONSUME_SSO_TOKEN_INVALID.
 */
package com.netflix.mediaclient.service.user.sso

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.d.ProfileSwitchRequest
import com.netflix.mediaclient.service.user.request.LogoutRequest
import com.netflix.mediaclient.service.user.requests.CreateSsoTokenRequest
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Single sign-on: a token the signed-in account creates signs it in again, once. */
@RunWith(RobolectricTestRunner::class)
class SsoThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var graphQl: GraphQLClient

    @Before
    fun start() {
        server = GameServer.startAsEndpoint().apply {
            addAccount("A1", "CURRENT_MEMBER")
            addProfile("A1", "A1", "Ada", "player-1", null, "en")
            addProfile("A1", "P2", "Kid", "player-2", "1234", "fr")
        }
        val app: Context = ApplicationProvider.getApplicationContext()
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

    @Test
    fun aSignedInAccountGetsATokenTheServerKeepsForIt() = runBlocking {
        // Switching to profile A1 signs account A1 in, which a token request needs.
        ProfileSwitchRequest("A1", null, graphQl).switchProfile()

        val result = CreateSsoTokenRequest(graphQl).execute()

        assertEquals(StatusCode.OK, result.status.statusCode)
        // Comparing the whole map also proves the server holds no token other than this one, and
        // that it belongs to A1.
        assertEquals(mapOf(result.token to "A1"), server.ssoTokens())
    }

    @Test
    fun withNoAccountSignedInThereIsNoToken() = runBlocking {
        // With no account signed in, the request returns a null token.
        val result = CreateSsoTokenRequest(graphQl).execute()

        assertNull(result.token)
        // The status is compared by equality with the GENERIC_FAILURE constant itself, not only by
        // its code.
        assertEquals(CommonStatus.GENERIC_FAILURE, result.status)
    }

    @Test
    fun aTokenSignsItsAccountInOnce() = runBlocking {
        ProfileSwitchRequest("A1", null, graphQl).switchProfile()
        val token = CreateSsoTokenRequest(graphQl).execute().token!!
        // Logging out first means the account data from the first consume can only come from the
        // token, not from a session still open.
        LogoutRequest(graphQl).logout()

        // Two separate consumers share the token; both pass null as the second argument and log
        // through a new DefaultClLogger.
        val first = SsoConsumer(token, null, graphQl, DefaultClLogger()).consume()
        val second = SsoConsumer(token, null, graphQl, DefaultClLogger()).consume()

        assertEquals(CommonStatus.OK, first.status)
        assertEquals("A1", first.accountData!!.accountInfo().userGuid)
        // The refusal also carries a user-facing message, checked word for word below.
        assertEquals(StatusCode.CONSUME_SSO_TOKEN_INVALID, second.status.statusCode)
        assertEquals("This sign-in link is no longer valid", second.status.message)
    }
}

/*
 * Exercises account refresh and logout through GameServer, where account A1 has two profiles and a
 * profile switch is what signs an account in. Each test starts with no account signed in. Tests
 * that need one switch to profile A1 first, then call RefreshAccountRequest or LogoutRequest on
 * the same GraphQL client. The server's sign-in state therefore carries from call to call within a
 * test. Setup and teardown follow the same order as the other server tests.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.d.ProfileSwitchRequest
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signed-in account, refreshed and logged out on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var graphQl: GraphQLClient

    @Before
    fun start() {
        // Profile A1 shares the account's id. P2 has "1234" in the PIN slot, which the refresh
        // reports as pin-locked.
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
    fun theSignedInAccountComesBackWithItsProfiles() = runBlocking {
        // This switch is what signs account A1 in; without it the refresh fails, as the next test
        // shows.
        ProfileSwitchRequest("A1", null, graphQl).switchProfile()

        val result = RefreshAccountRequest(graphQl).refreshAccount()

        assertEquals(StatusCode.OK, result.statusCode)
        val account = result.accountData!!
        assertEquals("A1", account.accountInfo().userGuid)
        assertEquals("Ada", account.accountInfo().profileName)
        assertEquals(MembershipStatus.CURRENT_MEMBER, account.accountInfo().membershipStatus)
        // The list comparison requires the profiles in the order they were added, A1 then P2, so
        // index 0 is the unlocked profile and index 1 the locked one.
        assertEquals(listOf("A1", "P2"), account.profiles().map { it.profileGuid })
        assertTrue(account.profiles()[1].isProfilePinLocked)
        assertFalse(account.profiles()[0].isProfilePinLocked)
    }

    @Test
    fun withNoAccountSignedInTheRefreshFails() = runBlocking {
        // No switch ran, so no account is signed in; the refresh reports INTERNAL_ERROR and
        // carries no account data.
        val result = RefreshAccountRequest(graphQl).refreshAccount()

        assertEquals(StatusCode.INTERNAL_ERROR, result.statusCode)
        assertNull(result.accountData)
    }

    /**
     * The success branch's field name is a hidden string (NgpLogoutResponseAdapter), so the client
     * cannot read a successful logout's answer; the account is signed out on the server all the same.
     */
    @Test
    fun aLogoutSignsTheAccountOutAndASecondOneIsRefused() = runBlocking {
        ProfileSwitchRequest("A1", null, graphQl).switchProfile()

        // The first logout's result goes unchecked; its effect shows in the refresh below, which
        // fails the same way as with no account signed in.
        LogoutRequest(graphQl).logout()
        val second = LogoutRequest(graphQl).logout()

        assertEquals(StatusCode.INTERNAL_ERROR, RefreshAccountRequest(graphQl).refreshAccount().statusCode)
        // With nothing left signed in, the second logout is refused with MSL_LOGOUT_FAILED.
        assertEquals(StatusCode.MSL_LOGOUT_FAILED, second.statusCode)
    }
}

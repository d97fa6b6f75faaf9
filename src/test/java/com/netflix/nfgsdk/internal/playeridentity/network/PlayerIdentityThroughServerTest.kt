/*
 * Runs player-identity requests end to end over the GraphQL client of a real NetflixPlatform,
 * against a GameServer started as the endpoint. start seeds two profiles and one handle, starts
 * the platform, pumps the main looper until the platform is initialized, and then takes the
 * GraphQL client from its NetworkAgent. Each request gets its signed-in user from dynamic proxies
 * of UserAgent and UserProfile, which answer only the few methods the requests call. stop closes
 * the server and clears the endpoint property, so the next test starts a fresh server.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus
import host.server.GameServer
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The current profile's preferred language, other players' public identities and handle availability, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayerIdentityThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var graphQl: GraphQLClient

    @Before
    fun start() {
        // Both profiles start with "en", the value the reset test expects back; only P1 gets a
        // handle, so "ada#0001" is the one the availability test finds taken.
        server = GameServer.startAsEndpoint().apply {
            addProfile("P1", "player-1", null, "en")
            addProfile("P2", "player-2", null, "en")
            setHandle("P1", "ada#0001")
        }
        val app: Context = ApplicationProvider.getApplicationContext()
        // A minimal context: a fixed unique id of 1, no cached id and a new Gson each call.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()), emptyList())
        platform.start()
        // The main looper is paused under Robolectric, so each round runs its due tasks for 10 ms
        // and sleeps to let background work progress. The loop has no limit: a platform that never
        // initializes keeps the test waiting.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The !! makes setup fail at once if the registry has no NetworkAgent.
        graphQl = platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    @After
    fun stop() {
        server.close()
        // Clearing the property after the close keeps the next test from reaching a closed
        // server's address.
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** The user agent's part is not built yet: a user agent whose current profile is [profileGuid]. */
    private fun signedIn(profileGuid: String?): UserAgent =
        Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentProfileGuid" -> profileGuid
                "getCurrentProfile" -> profileGuid?.let { profile(it) }
                "getGraphQLClient" -> graphQl
                else -> null
            }
        } as UserAgent

    /**
     * Only getProfileGuid gets an answer; every other UserProfile method returns null.
     */
    private fun profile(guid: String): UserProfile =
        Proxy.newProxyInstance(UserProfile::class.java.classLoader, arrayOf(UserProfile::class.java)) { _, method, _ ->
            if (method.name == "getProfileGuid") guid else null
        } as UserProfile

    @Test
    fun aSavedLanguageIsKeptUntilResetToTheProfileDefault() = runBlocking {
        // The saved value comes back in the result's data and is also stored for P1 on the server.
        val saved = SetPreferredLanguage(signedIn("P1"), "fr-FR").save()
        assertEquals("fr-FR", saved.data)
        assertEquals("fr-FR", server.preferredLanguage("P1"))

        // Resetting returns the default the profile was seeded with in start, and the server holds
        // it again.
        val reset = ResetPreferredLanguage(signedIn("P1")).reset()
        assertEquals("en", reset.data)
        assertEquals("en", server.preferredLanguage("P1"))
    }

    @Test
    fun aRefusedLanguageAndAMissingProfileAreErrors() = runBlocking {
        // A refused tag yields error code -2004 and leaves the stored "en" unchanged.
        val refused = SetPreferredLanguage(signedIn("P1"), "not a tag").save()
        assertEquals(-2004, refused.error!!.code)
        assertEquals("en", server.preferredLanguage("P1"))

        // With no current profile guid, the request yields error code -3.
        assertEquals(-3, SetPreferredLanguage(signedIn(null), "fr-FR").save().error!!.code)
    }

    @Test
    fun playersAreLookedUpByIdWithTheirHandles() = runBlocking {
        // The four ids include an unknown one and a duplicate; the result is a map keyed by id, so
        // "player-1" appears once.
        val result = PublicUsersRequest(signedIn("P1"), listOf("player-1", "player-2", "player-9", "player-1")).execute()

        val profiles = result.data!!
        assertEquals("ada#0001", profiles["player-1"]!!.profile!!.handle)
        assertEquals(PublicUsersRequest.EXPIRED_FILE, profiles["player-2"]!!.error!!.code)
        assertEquals(PublicUsersRequest.PRIVATE_PROFILE, profiles["player-9"]!!.error!!.code)
        // With eleven ids, the whole result is an error rather than a map of results per id.
        assertEquals(PublicUsersRequest.SIZE_EXCEEDED,
            PublicUsersRequest(signedIn("P1"), (1..11).map { "player-$it" }).execute().error!!.code)
    }

    @Test
    fun aHandleHeldByAnotherProfileIsUnavailable() = runBlocking {
        // P2 asking for a handle nobody holds gets Ok; asking for P1's handle gets
        // UnavailableError.
        assertEquals(IdentityStatus.Ok, CheckHandleAvailabilityRequest(signedIn("P2"), "bea#0002").checkAvailability().status)

        assertEquals(IdentityStatus.UnavailableError,
            CheckHandleAvailabilityRequest(signedIn("P2"), "ada#0001").checkAvailability().status)
    }
}

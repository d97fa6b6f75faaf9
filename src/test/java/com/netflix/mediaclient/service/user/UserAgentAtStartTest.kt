/*
 * Checks that a platform started while a user is already stored finds that user. storeSignedInUser
 * writes a member and a pin-locked profile through a UserManager built on a small agent
 * repository. The platform is then created and started as it would be at process start. Its
 * UserAgent must report the stored account and profile, and the profiles API must reach the
 * server, where the preferred language is then stored for P1.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import host.server.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** At the program's start the platform brings up the user agent, which restores the stored user. */
@RunWith(RobolectricTestRunner::class)
class UserAgentAtStartTest {
    private lateinit var server: GameServer

    @Before
    fun start() {
        // P1 exists on the server so the language change has a profile to update.
        server = GameServer.startAsEndpoint().apply { addProfile("P1", "player-1", null, "en") }
        host.FreshProcess.reset()
    }

    @After
    fun stop() {
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Unlike the other tests' helpers, this one waits without any time limit.
     */
    private fun idleUntil(done: () -> Boolean) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * What an earlier run stored, through the user store: a member signed in with profile P1. P1 is
     * pin-locked, so it is restored without being activated (no cloud-save replay, whose SQLCipher
     * library cannot load on the JVM).
     */
    private fun storeSignedInUser() {
        // A minimal client context with a fixed unique id of 1, no cached id and the shared Gson.
        val context = object : PlatformClientContext {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUniqueId() = 1L
            override fun getPackageName(): String = getContext().packageName
            override fun getCachedId(): Int? = null
            override fun getGson() = GsonProvider.get()
        }
        val clLogger = object : ClLogger {
            override fun log(event: DiscreteEvent) {}
        }
        // Only the MSL and SDK config agents are given to the repository the user store uses.
        val agents = AgentRepository(context, listOf(MslAgent(context, clLogger), SdkConfigAgent(context, clLogger)))
        val store = UserManager(context, Handler(Looper.getMainLooper()), agents)
        // The user is stored first, then P1 with its gamer id and token; the sixth ProfileFields
        // flag is the pin lock.
        store.updateUser(UserImpl("U1", "Tester", MembershipStatus.CURRENT_MEMBER, false))
        store.handleProfileDataFetched(
            "P1",
            UserProfileImpl(ProfileFields("P1", "U1", "Tester", true, false, true, "en", null, null, null, null)).apply {
                gamerProfileId = "G-P1"
                gamerAccessToken = "T-P1"
            },
        )
    }

    @Test
    fun theStoredUserIsSignedInAtStartAndTheProfilesApiAnswersForIt() {
        storeSignedInUser()
        val app = RuntimeEnvironment.getApplication()
        // As androidx.startup runs it at process start (not through AppInitializer, which keeps it for later tests).
        val platform = NetflixPlatformInitializer().create(app)
        platform.start()
        idleUntil { platform.isInitialized() }

        // Looked up by name and cast, then checked to be the UserAgentImpl implementation.
        val userAgent = platform.agentRegistry.getAgentByName("UserAgent") as UserAgent
        assertTrue(userAgent is UserAgentImpl)
        // The account and profile are known, but P1 was not activated, so a profile must be
        // picked.
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.userState)
        assertEquals("U1", userAgent.accountGuid)
        assertEquals("P1", userAgent.currentProfileGuid)

        // Stays null until the language call answers through its callback.
        var set: NetflixResult<String>? = null
        NetflixGames.instance.profilesApi.setPreferredLanguage("fr-FR") { set = it }
        idleUntil { set != null }
        assertEquals("fr-FR", set!!.data)
        assertEquals("fr-FR", server.preferredLanguage("P1"))
        assertEquals(CurrentProfile("fr-FR"), NetflixGames.instance.profilesApi.getCurrentProfile().data)
    }
}

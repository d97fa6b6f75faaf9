/*
 * Exercises ProfilesClientImpl against a local GameServer holding profile P1 with language "en".
 * Each test starts a real platform from NetflixPlatformInitializer and waits until it is
 * initialized. It then builds UserProfile and UserAgent as java.lang.reflect.Proxy objects that
 * answer only the methods the profile code uses, route GraphQL through the platform's NetworkAgent
 * and return null for everything else. The first test sets a language through the API and reads it
 * back from both the server and the API. The second queues two changes while the server is closed,
 * restarts the server and checks that only the later change is sent when the user agent becomes
 * ready.
 */
package com.netflix.games.player.profiles

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixResult
import com.netflix.games.NoOpLogger
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.getReader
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

/** The game's profiles API, as the platform creates it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfilesApiThroughServerTest {
    /**
     * Reassigned in the second test, which replaces the closed server with a new one.
     */
    private lateinit var server: GameServer

    @Before
    fun start() {
        server = GameServer.startAsEndpoint().apply { addProfile("P1", "player-1", null, "en") }
        // The server starts first, then process-wide platform state is reset; each test then
        // creates its own platform.
        host.FreshProcess.reset()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Hands call a callback that stores the result, then polls without a deadline until it
     * arrives. Results come back through the main looper, so each turn idles it and sleeps.
     */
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
    fun aLanguageSetThroughTheApiIsTheCurrentProfilesPreference() {
        val app: Context = ApplicationProvider.getApplicationContext()
        val platform = NetflixPlatformInitializer().create(app)
        platform.start()
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The user agent's part is not built yet: the platform's GraphQL client under the player P1.
        var preferred: String? = null
        // preferred starts as null; the setter stores args[0] and returns null as its result, and
        // the getter returns whatever was stored last.
        val profile = Proxy.newProxyInstance(UserProfile::class.java.classLoader, arrayOf(UserProfile::class.java)) { _, method, args ->
            when (method.name) {
                "getProfileGuid" -> "P1"
                "getGamePreferredLanguage" -> preferred
                "setGamePreferredLanguage" -> { preferred = args[0] as String; null }
                else -> null
            }
        } as UserProfile
        // setPreferredLanguage forwards to the profile proxy, so getCurrentProfile reflects the
        // new language.
        val userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, args ->
            when (method.name) {
                "getCurrentProfileGuid" -> "P1"
                "getCurrentProfile" -> profile
                "getGraphQLClient" -> platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
                "setPreferredLanguage" -> profile.setGamePreferredLanguage(args[0] as String)
                else -> null
            }
        } as UserAgent
        // Both the source and the store are lambdas returning the proxy, so the API never waits
        // for a real sign-in.
        val api = ProfilesClientImpl.create(ProfilesSource { userAgent }, ProfileStore { userAgent }, NoOpLogger())

        // Without a signed-in user agent, the API the platform creates has no profile to give.
        assertEquals(-3, ProfilesClientImpl.create(platform).getCurrentProfile().error!!.code)

        val set = answer<String> { api.setPreferredLanguage("fr-FR", it) }
        assertEquals("fr-FR", set.data)
        // The server now holds the new language for P1, replacing "en".
        assertEquals("fr-FR", server.preferredLanguage("P1"))
        // The current profile is read from the proxy, which stored "fr-FR" when the API set it.
        assertEquals(CurrentProfile("fr-FR"), api.getCurrentProfile().data)
    }

    @Test
    fun theLastLanguageSetWhileOfflineIsSentAtTheNextStart() {
        val app: Context = ApplicationProvider.getApplicationContext()
        val platform = NetflixPlatformInitializer().create(app)
        platform.start()
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // This profile proxy answers only its GUID, so this test depends on the server's value
        // rather than a locally held language.
        val profile = Proxy.newProxyInstance(UserProfile::class.java.classLoader, arrayOf(UserProfile::class.java)) { _, method, _ ->
            if (method.name == "getProfileGuid") "P1" else null
        } as UserProfile
        val userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentProfileGuid" -> "P1"
                "getCurrentProfile" -> profile
                "getGraphQLClient" -> platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
                else -> null
            }
        } as UserAgent
        // A persistent reader under this name, shared by both ProfileStore instances below, so
        // changes queued by the first survive into the second.
        val storage = getReader(app, "nf_profile_language_queue")

        // Two changes that cannot reach the server are queued; the next start sends the later one.
        server.close()
        val offline = ProfileStore(storage) { userAgent }
        // language is suspending, so runBlocking waits for its failure; each failed change stays
        // in the shared queue.
        assertEquals(-7, runBlocking { offline.language("fr-FR") }.error!!.code)
        assertEquals(-7, runBlocking { offline.language("de-DE") }.error!!.code)
        // The new server starts again at "en", so any other value seen later must have been sent
        // by the store.
        server = GameServer.startAsEndpoint().apply { addProfile("P1", "player-1", null, "en") }
        // A fresh store over the same storage; onUserAgentReady triggers sending what was queued.
        ProfileStore(storage) { userAgent }.onUserAgentReady(userAgent)
        val end = System.currentTimeMillis() + 10_000
        // Stops once the language leaves "en" or after 10 s, so a missing send fails the assertion
        // below instead of hanging.
        while (server.preferredLanguage("P1") == "en" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // Only the later change counts: "fr-FR" was queued first but is not the one that ends up
        // on the server.
        assertEquals("de-DE", server.preferredLanguage("P1"))
    }
}

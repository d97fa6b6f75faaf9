/*
 * Runs SocialApi against a local GameServer that holds players P1, P2 and P3. Each api() call
 * starts a new platform with network agents, the SDK config agent and a user agent signed in as
 * the given player, then builds the social API from it. The test that switches the features off
 * therefore starts a second platform to read the changed config. result() adapts the callback API
 * by pumping the main looper until the callback runs, and fails after 10 s. The tests cover the
 * default NetflixGames path, friends and blocks with the features on and off, presence, and friend
 * removal.
 */
package com.netflix.games.social

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game's social API (SocialApiImpl over the social service) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class SocialApiThroughServerTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own server with the
     * three players.
     */
    private val server = GameServer.startAsEndpoint().apply { listOf("P1", "P2", "P3").forEach { addPlayer(it) } }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Turns the SDK config's social features on or off, as the server hands them out. */
    private fun socialFeatures(on: Boolean) {
        // Changes the server's config object in place, so the server's later config answers carry
        // the new flags.
        val flags = server.sdkConfig().getAsJsonObject("ngpSocialFeatureFlags")
        // Each of the three features gets {"enabled": on}, which replaces any earlier value under
        // that key.
        listOf("blocking", "friends", "reporting").forEach { flags.add(it, JsonObject().apply { addProperty("enabled", on) }) }
    }

    /** The social API of a started platform (network, SDK config and a user agent signed in as [player]). */
    private fun api(player: String): SocialApi {
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val clLogger = DefaultClLogger()
        val agents = networkAgents(context, clLogger) + SdkConfigAgent(context, clLogger) + SignedInUserAgent(context, player)
        val platform = NetflixPlatform(context, agents, emptyList())
        platform.start()
        waitFor { platform.isInitialized() }
        // The API is built with the user agent the platform registered, which is the one signed in
        // as the given player.
        return createSocialApi(app, platform, platform.agentRegistry.getAgent(UserAgent::class.java)!!)
    }

    private fun <T> result(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var got: NetflixResult<T>? = null
        call(Callback { got = it })
        waitFor { got != null }
        return got!!
    }

    // At the program's start nobody is signed in: the game's social API answers "player not selected".
    @Test
    fun netflixGamesHandsOutTheSocialApiOnceThePlatformHasStarted() {
        // Clears the provider's private static platform so that init below builds a new one.
        val field = NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }
        field.set(null, null)
        // A new process: no social API from an earlier platform.
        NetflixGames::class.java.getDeclaredField("socialApi").apply { isAccessible = true }.set(NetflixGames.instance, null)
        try {
            NetflixPlatformProvider.init(ApplicationProvider.getApplicationContext())
            val games = NetflixGames.getInstance()
            // Reading socialApi throws until the API is available, so the loop polls until the
            // read succeeds.
            waitFor { runCatching { games.socialApi }.isSuccess }
            assertEquals(-3, result(games.socialApi::getFriends).error!!.code)
        } finally {
            // In finally, so a failed assert still leaves the provider cleared for the next test.
            field.set(null, null)
        }
    }

    // A listed player's entry cannot be read: the playerFields adapter's id key is a hidden string
    // (decoder stand-in), so a non-empty friends or blocks list takes the error path.
    @Test
    fun friendsAndBlocksComeFromTheServerWhileTheFeaturesAreOn() {
        socialFeatures(true)
        val api = api("P1")
        // With no relations on the server yet, both lists are empty.
        assertEquals(emptyList<Profile>(), result(api::getFriends).data)
        assertEquals(emptyList<Profile>(), result(api::getBlocks).data)

        server.addFriends("P1", "P2")
        server.addBlock("P1", "P3")
        val friends = result(api::getFriends)
        assertNull(friends.data)
        assertNotNull(friends.error)
        // The blocks list, which now holds P3, fails in the same way as the friends list and
        // returns no data.
        assertNull(result(api::getBlocks).data)

        socialFeatures(false)
        // A new platform picks up the flags that were switched off; the earlier API is not reused.
        val off = api("P1")
        // With the features off, both calls fail with -9.
        assertEquals(-9, result(off::getFriends).error!!.code)
        assertEquals(-9, result(off::getBlocks).error!!.code)
    }

    @Test
    fun presenceTellsOnlineOfflineAndUnknownPlayersApart() {
        socialFeatures(true)
        server.setOnline("P2", true)
        // P9 was never added to the server; the map gives each asked player its own entry, holding
        // either presence info or an error.
        val presence = result<Map<String, PresenceInfoResult>> { api("P1").getPresenceInfo(listOf("P2", "P3", "P9"), it) }.data!!
        assertEquals(PresenceStatus.ONLINE, presence["P2"]!!.presenceInfo!!.status)
        assertEquals(PresenceStatus.OFFLINE, presence["P3"]!!.presenceInfo!!.status)
        // The unknown player fails only in its own entry, with -8001, while the other entries
        // still carry presence.
        assertEquals(-8001, presence["P9"]!!.error!!.code)
    }

    // The service's -6103 (no such friendship) reaches the game as the API's -8003.
    @Test
    fun aRemovedFriendIsGoneAndRemovingAgainIsRefused() {
        socialFeatures(true)
        server.addFriends("P1", "P2")
        val api = api("P1")
        // On success the call returns the id of the removed friend.
        assertEquals("P2", result<String> { api.removeFriend("P2", it) }.data)
        // Checked from P2's side: the removal ends the friendship in both directions.
        assertFalse(server.areFriends("P2", "P1"))
        assertEquals(-8003, result<String> { api.removeFriend("P2", it) }.error!!.code)
    }
}

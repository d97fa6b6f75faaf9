/*
 * Checks the social UI agent against a GameServer endpoint that holds P1 and P2, a NATIVE social
 * experience and the friends flag. Each test either clears the static platform field of
 * NetflixPlatformProvider by reflection and lets init start it, or builds its own signed-in
 * platform with signedInPlatform and starts the agent on it. waitFor pumps the main looper with a
 * 10-second limit, and stop closes the server after each test. The provider's platform field is
 * cleared again in finally blocks, so a later test starts with no platform.
 */
package com.netflix.games.social.ui.agent

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.network.UpdatePropertiesRequest
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.models.ProfileModel
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SingletonWebView
import com.netflix.games.social.ui.webview.SocialWebBridge
import com.netflix.games.social.ui.webview.SocialWebViewImpl
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The social UI agent as the platform starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class SocialUiAgentTest {
    /**
     * Built with the test instance, so JUnit's fresh instance per test gives each test its own
     * server.
     */
    private val server = GameServer.startAsEndpoint().apply {
        listOf("P1", "P2").forEach { addPlayer(it) }
        sdkConfig().addProperty("ngpSocialExperience", "NATIVE")
        sdkConfig().getAsJsonObject("ngpSocialFeatureFlags").add("friends", JsonObject().apply { addProperty("enabled", true) })
    }

    @After
    fun stop() {
        // The server closes, then the endpoint property is removed so the next instance starts
        // clean.
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun waitFor(done: () -> Boolean) {
        // The same polling as the screens rule's until, with a 10-second limit.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    // The platform starts the agent with the SDK config's social UI; nobody is signed in at the start.
    @Test
    fun thePlatformStartsTheAgentWithTheConfiguredSocialUi() {
        // Clearing the static field makes init build a new platform; before holds any agent left
        // from earlier, so the wait ends only on a new one.
        val field = NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }
        field.set(null, null)
        val before = NetflixPlatformProvider.socialUiAgent
        try {
            NetflixPlatformProvider.init(ApplicationProvider.getApplicationContext())
            waitFor { NetflixPlatformProvider.socialUiAgent.let { it != null && it !== before } }
            val agent = NetflixPlatformProvider.socialUiAgent!!
            assertEquals(SocialUiExperience.NATIVE, agent.currentUiExperience())
            // Nothing signs a user in on this platform.
            assertFalse(agent.isUserLoggedIn)
            assertTrue(agent.isFriendsListEnabled())
        } finally {
            // Cleared again so this platform does not carry over into later tests.
            field.set(null, null)
        }
    }

    private fun signedInPlatform(player: String): Pair<NetflixPlatform, UserAgent> {
        val app: Context = ApplicationProvider.getApplicationContext()
        // A minimal client context over the application, supplying the context, package name and
        // Gson the platform asks for.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val clLogger = DefaultClLogger()
        // SignedInUserAgent takes no profile here, unlike in the screens rule.
        val agents = networkAgents(context, clLogger) + SdkConfigAgent(context, clLogger) + SignedInUserAgent(context, player)
        val platform = NetflixPlatform(context, agents, emptyList())
        platform.start()
        waitFor { platform.isInitialized() }
        // The returned UserAgent is the one held in the platform's registry after initialization.
        return platform to platform.agentRegistry.getAgent(UserAgent::class.java)!!
    }

    // For a signed-in player the agent reads who sees the player's game presence at its start and
    // changes it on the server; a player the server does not know is not found.
    @Test
    fun theAgentReadsAndSetsThePresenceSettingAndLooksPlayersUp() {
        // The server's scope for P1 is FRIENDS, so the agent's cached start must come to equal
        // FRIENDS.
        server.addPrivacySetting("P1", "GAME_PRESENCE", "FRIENDS")
        val (platform, userAgent) = signedInPlatform("P1")
        val agent = startSocialUiAgent(ApplicationProvider.getApplicationContext(), platform, userAgent)
        waitFor { agent.cachedActionSheetStart() == SocialPresentActionSheetStart.FRIENDS }

        runBlocking {
            // Setting YOU returns the setting's id and changes the server's scope; looking up an
            // unknown player returns an error carrying the not-found status code rather than
            // throwing.
            assertEquals("GAME_PRESENCE", agent.presentActionSheet(SocialPresentActionSheetStart.YOU).data?.id)
            assertEquals("YOU", server.privacyScope("P1", "GAME_PRESENCE"))
            assertEquals(StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.code(), agent.getPlayer("nobody").error!!.code)
        }
    }

    // With the web view UI the agent sets the social page up (the server's page stand-in, by its
    // setting, with the signed-in account's auto-login token) in the process's web view; the page's
    // call on its bridge sets the status the agent follows.
    @Test
    fun theAgentOpensTheSocialPageAndItsBridgeAnswersThePage() {
        // Switches the experience to WEBVIEW before any platform starts, so the agent builds the
        // web view UI.
        server.sdkConfig().addProperty("ngpSocialExperience", "WEBVIEW")
        server.signIn("A1")
        // Clearing the singleton's instance field makes the agent create a new web view for this
        // test.
        SingletonWebView::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val field = NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }
        field.set(null, null)
        // The bridge logs each page call with the SDK's app state, which the platform provides.
        NetflixPlatformProvider.init(ApplicationProvider.getApplicationContext())
        try {
            val (platform, userAgent) = signedInPlatform("P1")
            val agent = startSocialUiAgent(ApplicationProvider.getApplicationContext(), platform, userAgent)
            waitFor { agent.socialWebView() != null }
            val web = agent.socialWebView() as SocialWebViewImpl
            waitFor { shadowOf(web.webView).lastLoadedUrl != null }
            // The page is loaded from the server's social page URL with an autoLoginToken query,
            // and the bridge status starts as LOADING.
            assertTrue(shadowOf(web.webView).lastLoadedUrl.startsWith(server.socialPageUrl() + "?autoLoginToken=autologin-"))
            assertEquals(BridgeStatus.LOADING, runBlocking { web.bridgeStatus().first() })

            // Both platforms' agents set the page up; a setup that comes late loads the page again
            // with a new bridge, and the page answers each load as it does the first.
            var answered: Any? = null
            // Each round reads the bridge registered as nfandroid and calls webBridgeReady once
            // per new bridge object; the loop ends when the status reaches READY_FOR_INIT, even
            // after a reload registers another bridge.
            waitFor {
                val bridge = shadowOf(web.webView).getJavascriptInterface("nfandroid")
                if (bridge !== answered && bridge is SocialWebBridge) bridge.webBridgeReady().also { answered = bridge }
                runBlocking { web.bridgeStatus().first() } == BridgeStatus.READY_FOR_INIT
            }
        } finally {
            field.set(null, null)
        }
    }

    // The profile properties update goes through for a kept player and not for an unknown one.
    @Test
    fun updatingProfilePropertiesGoesThroughForAKnownPlayerOnly() {
        val (_, userAgent) = signedInPlatform("P1")
        runBlocking {
            // fetchLatest sends the update for P1, and the server's stored name must then read
            // Ann.
            val known = UpdatePropertiesRequest(userAgent.graphQLClient, ProfileModel("P1", "Ann", null, "hi", null), "P1").fetchLatest()
            assertEquals("P1", known.data?.id)
            assertEquals("Ann", server.profileProperties("P1").get("name").asString)
            val unknown = UpdatePropertiesRequest(userAgent.graphQLClient, ProfileModel("P9", "Bob", null, null, null), "P9").fetchLatest()
            // The unknown player yields a result whose error carries code -6401, not an exception.
            assertEquals(-6401, unknown.error!!.code)
        }
    }
}

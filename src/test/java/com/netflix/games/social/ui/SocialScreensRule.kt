/*
 * A JUnit ExternalResource that builds the world each social screen test runs in. before starts a
 * GameServer endpoint with the signed-in player, enables the blocking, friends and reporting
 * feature flags, and applies the test's setUp. It then calls FreshProcess.reset, starts a platform
 * whose user agent is signed in as player, and creates the social API on it. after closes the
 * server and resets again, so tests share no endpoint. until and open are the polling helpers the
 * tests use to wait on asynchronous UI and server work.
 */
package com.netflix.games.social.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.SocialApi
import com.netflix.games.social.createSocialApi
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import host.FreshProcess
import host.SignedInUserAgent
import host.server.GameServer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The social screens' world for a test: the game server stand-in, and a started platform whose
 * user agent has [player] signed in, on the program's app context (its SDK UI opens the social
 * panels), with the game's social API created on it (which hands the screens their repository).
 */
class SocialScreensRule(private val player: String, private val setUp: GameServer.() -> Unit) : ExternalResource() {
    /**
     * Set in before; reading these earlier throws, because they are lateinit.
     */
    lateinit var server: GameServer
    lateinit var platform: NetflixPlatform

    /** The game's social API, as the game calls it. */
    lateinit var social: SocialApi

    override fun before() {
        // The player is added before setUp, so a test's setUp can relate other players to it.
        server = GameServer.startAsEndpoint().apply {
            addPlayer(player)
            val flags = sdkConfig().getAsJsonObject("ngpSocialFeatureFlags")
            // Each flag is added to the server's SDK config as an object with enabled true, before
            // setUp, so a test can still change them.
            listOf("blocking", "friends", "reporting").forEach { flags.add(it, JsonObject().apply { addProperty("enabled", true) }) }
            setUp()
        }
        val app: Context = ApplicationProvider.getApplicationContext()
        // The program's own app context, whose SDK UI (SdkUiImpl) opens the social panels.
        FreshProcess.reset()
        // The reset runs first, so getInstance works from the reset state.
        val context = GameAppContext.getInstance(app)
        val clLogger = DefaultClLogger()
        // The platform gets the network agents, the SDK config agent, and a user agent signed in
        // as player with the proxied profile.
        platform = NetflixPlatform(context, networkAgents(context, clLogger) + SdkConfigAgent(context, clLogger) + SignedInUserAgent(context, player, profile()), emptyList())
        platform.start()
        // The social API is created only after initialization, on the UserAgent the platform
        // registered.
        until { platform.isInitialized() }
        social = createSocialApi(app, platform, platform.agentRegistry.getAgent(UserAgent::class.java)!!)
    }

    /** The signed-in player's current profile (the panels open only for one). */
    private fun profile() = Proxy.newProxyInstance(UserProfile::class.java.classLoader, arrayOf(UserProfile::class.java)) { _, method, _ ->
        when {
            // The proxy returns player for both ids, false for every primitive boolean getter, and
            // null for everything else.
            method.name == "getUcid" || method.name == "getProfileGuid" -> player
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as UserProfile

    override fun after() {
        // The server closes first, then the process state and the endpoint property are cleared
        // for the next test.
        server.close()
        FreshProcess.reset()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Waits for [done]; the first test of a sandbox loads the screens' classes meanwhile, which
     * takes long on a busy machine.
     */
    fun until(done: () -> Boolean) {
        // Polls for up to 60 seconds; each round advances the main looper by 10 ms and sleeps 10
        // ms, so background threads progress too.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            // Past the limit, check throws IllegalStateException with "timed out" and fails the
            // test.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Starts the screen [start] opens, from the application as the SDK does, and shows it. */
    fun <T : Activity> open(type: Class<T>, start: (Application) -> Unit): ActivityController<T> {
        val app: Application = ApplicationProvider.getApplicationContext()
        start(app)
        // The start call only queues an intent on the application; open takes that intent and
        // builds the activity from it.
        until { shadowOf(app).peekNextStartedActivity() != null }
        // setup takes the activity through its lifecycle until it is resumed and visible.
        return Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup()
    }
}

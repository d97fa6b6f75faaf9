package com.netflix.games.social.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.createSocialApi
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The social screens' world for a test: the game server stand-in, and a started platform whose
 * user agent has [player] signed in, with the game's social API created on it (which hands the
 * screens their repository).
 */
class SocialScreensRule(private val player: String, private val setUp: GameServer.() -> Unit) : ExternalResource() {
    lateinit var server: GameServer
    lateinit var platform: NetflixPlatform

    override fun before() {
        server = GameServer.startAsEndpoint().apply {
            addPlayer(player)
            val flags = sdkConfig().getAsJsonObject("ngpSocialFeatureFlags")
            listOf("blocking", "friends", "reporting").forEach { flags.add(it, JsonObject().apply { addProperty("enabled", true) }) }
            setUp()
        }
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val clLogger = DefaultClLogger()
        platform = NetflixPlatform(context, networkAgents(context, clLogger) + SdkConfigAgent(context, clLogger) + SignedInUserAgent(context, player), emptyList())
        platform.start()
        until { platform.isInitialized() }
        createSocialApi(app, platform, platform.agentRegistry.getAgent(UserAgent::class.java)!!)
    }

    override fun after() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Starts the screen [start] opens, from the application as the SDK does, and shows it. */
    fun <T : Activity> open(type: Class<T>, start: (Application) -> Unit): ActivityController<T> {
        val app: Application = ApplicationProvider.getApplicationContext()
        start(app)
        return Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup()
    }
}

/*
 * Each test starts the platform and the game activity against a local game server, drives one
 * platform feature through the game and waits for its effect. State survives between tests in
 * static holders, the FreshProcess state and QoeProvider's instance, so reset runs before and
 * after every test, and stop then closes the server and clears its endpoint property. startGame
 * builds the platform, optionally replays a notification tap to obtain the game's launch intent,
 * creates MainActivity and idles until the platform reports initialised. Most checks poll through
 * idleUntil because results arrive across background threads and the main looper.
 */
package com.quavorio

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.fcm.FcmConsent
import com.netflix.fcm.NotificationClickActivity
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.ConfigStore
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd
import com.netflix.nfgsdk.internal.qoe.api.QoeProvider
import host.Engine
import host.FreshProcess
import host.server.GameServer
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

/**
 * What the platform joins as it starts with the game: QoE on the sign-in screens, the trial status
 * they read, the game's own parental gate, a notification tap's launch data, the harness's
 * overrides and a failed start's clients.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformJoinsThroughGameTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The server is started when the test instance is built, before reset runs. JUnit makes a new
     * instance for every test method, so each test gets its own server, closed again in stop.
     */
    private val server = GameServer.startAsEndpoint()
    private lateinit var platform: NetflixPlatform
    private lateinit var game: MainActivity

    @Before
    @After
    fun reset() {
        FreshProcess.reset()
        // Clears QoeProvider's holder by reflection so no QoE provider is left from an earlier
        // test. Passing null as the target works only because the field is static.
        QoeProvider.Holder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** The game as the process starts, from the launcher or from a notification [tap] (NotificationClickActivity's launch). */
    private fun startGame(tap: Intent? = null) {
        Engine.reset()
        platform = FreshProcess.start(app)
        // For a tap, NotificationClickActivity is taken through setup, pause and stop, and the
        // activity it started becomes the game's launch intent. Without a tap, launch is null and
        // the game starts as it would from the launcher. nextStartedActivity removes the entry it
        // returns.
        val launch = tap?.let { Robolectric.buildActivity(NotificationClickActivity::class.java, it).setup().pause().stop(); shadowOf(app).nextStartedActivity }
        game = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The platform may still be starting when setup returns, so the test polls until it
        // reports initialised.
        idleUntil { platform.isInitialized() }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Polls done for up to 20 seconds of wall-clock time. Each round advances the main
        // looper's clock by 10 ms and then sleeps 10 ms of real time, so both main-thread tasks
        // and background threads can progress. A round takes at least 10 ms, so at most about
        // 2,000 rounds fit before check fails with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Builds the default config with the player gate enabled only at the given location. The 2 and
     * the (18, 100) age gate are passed through as they stand, and the harness test expects
     * PlayerAgeGate(18, 100) back from the config agent.
     */
    private fun gateAt(location: PreferredLanguageResetEnd) = ConfigStore.DEFAULT_CONFIG.copy(
        ngpPlayerGateConfig = NgpSdkConfigQuery.NgpPlayerGateConfig(listOf(location), 2, NgpSdkConfigQuery.PlayerAgeGate(18, 100))
    )

    /** The welcome screen as the game's access request opens it. */
    private fun welcome(): SdkAuthActivity {
        // The access request makes the SDK start its sign-in activity. Robolectric records started
        // activities but does not launch them, so the test builds SdkAuthActivity itself from the
        // captured intent.
        NetflixGames.instance.accessApi.requestPlayerAccess { }
        var intent: Intent? = null
        // also stores the intent before the null test, so the loop ends holding the next started
        // activity.
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
    }

    @Test
    fun theWelcomeScreenLogsItsNavigation() {
        // The QoE config is stored before startGame, the only point in this test where the
        // platform starts.
        ConfigStore(app).storeConfig(ConfigStore.DEFAULT_CONFIG.copy(appQoeConfig = NgpSdkConfigQuery.AppQoeConfig(100, 0, 0, 0, 0, 0)))
        startGame()
        idleUntil { QoeProvider.getCurrent() != null }
        // Records the log's length before the welcome screen opens, so the wait looks only at
        // records written after it.
        val start = Logger.sink.records().size
        welcome()
        // Passes once any newer record is a sessionStarted whose event names the view nmLanding.
        // No assertion follows, so a missing record fails as a timeout.
        idleUntil { Logger.sink.records().drop(start).any { it.getString("kind") == "sessionStarted" &&
            it.getJSONObject("event").optString("view") == "nmLanding" } }
    }

    @Test
    fun theGamesParentalGateAsksWhereTheConfigHasAGate() {
        // Puts a gate enabled at IN_GAME_MENU into the SDK config the server answers with, rather
        // than into ConfigStore.
        server.sdkConfig().add("ngpPlayerGateConfig", GsonProvider.getGson().toJsonTree(gateAt(PreferredLanguageResetEnd.IN_GAME_MENU).ngpPlayerGateConfig))
        startGame()
        NetflixGames.instance.accessApi.showParentalGateModal { }
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val gate = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, intent).setup().get()
        // Runs the tasks posted during setup so that the fragment transaction has been committed
        // before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(gate.supportFragmentManager.findFragmentByTag(PlayerGateDialog.TAG))
    }

    /**
     * Counts log records whose event type array mentions PushNotificationAcknowledged and whose
     * text mentions friend, the type carried in the tapped notification's data.
     */
    private fun acks() = Logger.sink.records().count { it.optJSONObject("event")?.optJSONArray("type")?.toString()
        ?.contains("PushNotificationAcknowledged") == true && it.toString().contains("friend") }

    @Test
    fun aNotificationTapThatLaunchesTheGameIsAcknowledgedOnce() {
        // The tap carries the data as an extra of the click intent, and the first assertion shows
        // it arriving on the game's intent as notification_data.
        startGame(Intent("com.netflix.fcm.NOTIFICATION_CLICKED").putExtra("com.netflix.fcm.EXTRA_DATA", "{\"type\":\"friend\"}"))
        assertEquals("{\"type\":\"friend\"}", game.intent.getStringExtra("notification_data"))
        welcome()
        idleUntil { acks() > 0 }
        // After the first acknowledgement the looper runs for a further 300 ms, so a duplicate
        // posted shortly afterwards would be counted and fail the check for exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, acks())
    }

    @Test
    fun theHarnessOverridesTakeTheConfigsAndTheDevicesPlace() {
        // With the harness flag set, the test_params preference stored next is expected to replace
        // parts of the config and the device's settings.
        ShadowSystemProperties.override("persist.sys.test_harness", "1")
        // override_ngpSdkConfig holds a whole config serialised to JSON text and nested as a
        // string inside the params object. The flag values are strings too.
        PreferenceUtils.putStringPref(app, "test_params", JSONObject()
            .put("override_ngpSdkConfig", GsonProvider.getGson().toJson(gateAt(PreferredLanguageResetEnd.APP_OPEN)))
            .put("enable_social_feature_friends", "true").put("enable_webview_ui_experience", "true")
            .put("language", "fr").put("country", "ca").toString())
        startGame()
        val config = platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!
        val gate = config.getPlayerGateConfig()
        assertTrue(gate.isLocationEnabled(PlayerGateLocation.APP_OPEN))
        assertEquals(PlayerAgeGate(18, 100), gate.playerAgeGate)
        // Only friends is switched on by the params, and blocking is expected to stay off.
        assertEquals(listOf(false, true), config.getSocialFeatureFlags().run { listOf(blocking.enabled, friends.enabled) })
        assertEquals(SocialUiExperience.WEBVIEW, config.getSocialExperience())
        // With no profile signed in, the SDK speaks the device's language, as the harness sets it.
        assertEquals("fr-CA", platform.agentRegistry.getAgent(UserAgent::class.java)!!.currentAppLanguage)
    }

    @Test
    fun theHarnessTurnsOnMessagingEasyModeAndOffTheDefaultPushConsent() {
        ShadowSystemProperties.override("persist.sys.test_harness", "1")
        PreferenceUtils.putStringPref(app, "test_params", JSONObject()
            .put("automation_ngpEnableMessagingEasyMode", "true").put("automation_ngpDisableAutoPushConsent", "true").toString())
        startGame()
        // The account, profile and login are added after the start, and then the headless login
        // broadcast signs that member in. Unlike signInMember in PlayerAccessThroughGameTest,
        // nothing waits here for the completion broadcast; the push-token wait below covers it.
        server.addAccount("A1", "CURRENT_MEMBER")
        server.addProfile("A1", "A1", "Ada", "player-1", null, "en-GB")
        server.addLogin("ada@example.com", "secret", "A1")
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ada@example.com").putExtra("password", "secret"))
        NetflixGames.instance.notificationsApi.registerNotificationToken("token-1")
        // Waits until the server holds token-1 for account A1, then checks the easy-mode flag sent
        // with the token.
        idleUntil { server.pushTokens("A1")["token-1"] != null }
        assertTrue(server.pushTokens("A1")["token-1"]!!.get("isEasyModeEnabled").asBoolean)
        assertTrue(FcmConsent.isDefaultPushConsentFlowDisabled())
    }

    @Test
    fun aFailedStartLeavesTheSocialAndCloudSaveClientsAnsweringNotInitialised() {
        // A stored user that cannot be read fails the user agent's start, and with it the platform's.
        PreferenceUtils.putStringPref(app, "useragent_user_data", "{")
        // Reads the blob store client before the start, or null if reading it throws, so the wait
        // below can tell when a new client has replaced it.
        val before = runCatching { NetflixGames.instance.blobStoreApi }.getOrNull()
        startGame()
        assertFalse(platform.isReady())
        // Compares by identity (!==), so an equal but distinct client also counts as new.
        idleUntil { runCatching { NetflixGames.instance.blobStoreApi }.getOrNull().let { it != null && it !== before } }
        var blobs: NetflixResult<*>? = null
        var friends: NetflixResult<*>? = null
        NetflixGames.instance.blobStoreApi.getPlayerBlobs { blobs = it }
        NetflixGames.instance.socialApi.getFriends { friends = it }
        idleUntil { blobs != null && friends != null }
        // Both callbacks must have answered before either is checked, and the expected codes
        // differ: -2 for blobs and -3 for friends.
        assertEquals(-2, blobs!!.error!!.code)
        assertEquals(-3, friends!!.error!!.code)
    }
}

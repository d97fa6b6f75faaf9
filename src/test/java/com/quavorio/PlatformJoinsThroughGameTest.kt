package com.quavorio

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.ConfigStore
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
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
 * they read, the game's own parental gate, a notification tap's launch data and the harness's
 * config override.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformJoinsThroughGameTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = GameServer.startAsEndpoint()
    private lateinit var platform: NetflixPlatform
    private lateinit var game: MainActivity

    @Before
    @After
    fun reset() {
        FreshProcess.reset()
        QoeProvider.Holder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun startGame() {
        Engine.reset()
        platform = FreshProcess.start(app)
        game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { platform.isInitialized() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun gateAt(location: PreferredLanguageResetEnd) = ConfigStore.DEFAULT_CONFIG.copy(
        ngpPlayerGateConfig = NgpSdkConfigQuery.NgpPlayerGateConfig(listOf(location), 2, NgpSdkConfigQuery.PlayerAgeGate(18, 100))
    )

    /** The welcome screen as the game's access request opens it. */
    private fun welcome(): SdkAuthActivity {
        NetflixGames.instance.accessApi.requestPlayerAccess { }
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
    }

    @Test
    fun theWelcomeScreenLogsItsNavigation() {
        ConfigStore(app).storeConfig(ConfigStore.DEFAULT_CONFIG.copy(appQoeConfig = NgpSdkConfigQuery.AppQoeConfig(100, 0, 0, 0, 0, 0)))
        startGame()
        idleUntil { QoeProvider.getCurrent() != null }
        val start = Logger.sink.records().size
        welcome()
        idleUntil { Logger.sink.records().drop(start).any { it.getString("kind") == "sessionStarted" &&
            it.getJSONObject("event").optString("view") == "nmLanding" } }
    }

    @Test
    fun anActiveTrialOffersRegistrationOnTheWelcomeScreen() {
        server.setGameTrialStatus("ACTIVE")
        startGame()
        welcome()
        idleUntil { host.tap(app.getString(R.string.kraken_dialog_intro_button_register)) }
    }

    @Test
    fun theGamesParentalGateAsksWhereTheConfigHasAGate() {
        server.sdkConfig().add("ngpPlayerGateConfig", GsonProvider.getGson().toJsonTree(gateAt(PreferredLanguageResetEnd.IN_GAME_MENU).ngpPlayerGateConfig))
        startGame()
        NetflixGames.instance.accessApi.showParentalGateModal { }
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val gate = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(gate.supportFragmentManager.findFragmentByTag(PlayerGateDialog.TAG))
    }

    @Test
    fun aNotificationTapsDataReachesTheSdkWhenTheGameAsksForAccess() {
        startGame()
        game.intent = Intent(game.intent).putExtra("notification_data", "{\"type\":\"friend\"}")
        val start = Logger.sink.records().size
        NetflixGames.instance.accessApi.requestPlayerAccess { }
        idleUntil { Logger.sink.records().drop(start).any { it.optJSONObject("event")?.optJSONArray("type")?.toString()
            ?.contains("PushNotificationAcknowledged") == true && it.toString().contains("friend") } }
    }

    @Test
    fun theHarnessConfigOverrideTakesTheServersPlace() {
        ShadowSystemProperties.override("persist.sys.test_harness", "1")
        PreferenceUtils.putStringPref(app, "test_params", JSONObject()
            .put("override_ngpSdkConfig", GsonProvider.getGson().toJson(gateAt(PreferredLanguageResetEnd.APP_OPEN))).toString())
        startGame()
        val gate = platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.getPlayerGateConfig()
        assertTrue(gate.isLocationEnabled(PlayerGateLocation.APP_OPEN))
        assertEquals(PlayerAgeGate(18, 100), gate.playerAgeGate)
    }
}

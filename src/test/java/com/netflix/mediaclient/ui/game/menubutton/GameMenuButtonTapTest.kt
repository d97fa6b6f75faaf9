/*
 * Starts a fresh platform and the game activity, waits for initialization, then shows the game's
 * menu button popup and clicks it. The first started intent that targets either the menu or the
 * player gate is returned. The server started as the endpoint supplies the SDK config, so a gate
 * config for IN_GAME_MENU added before the tap sends the tap to the gate. Teardown resets the
 * process, closes the server and clears the endpoint system property.
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.quavorio.MainActivity
import host.Engine
import host.FreshProcess
import host.server.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The player taps the game menu button the game shows over itself: the in-game menu opens, behind
 * the player gate where the SDK config sets one for the menu.
 */
@RunWith(RobolectricTestRunner::class)
class GameMenuButtonTapTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started for each test instance as the endpoint the platform talks to. The endpoint property
     * is cleared again in stop.
     */
    private val server = GameServer.startAsEndpoint()

    @After
    fun stop() {
        FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Polls done. Each round advances the paused main looper 10 ms and sleeps 10 ms of real time,
     * so work on other threads can progress too. It fails with "timed out" after 20 seconds of
     * wall time.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The game starts, shows its menu button and the player taps it: the menu or gate that opens. */
    private fun tapTheMenuButton(): Intent {
        Engine.reset()
        val platform = FreshProcess.start(app)
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { platform.isInitialized() }
        game.showNetflixButton()
        // The button shows in a popup window, so the test waits for the latest popup to be showing
        // before it clicks the popup's content view.
        idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow.contentView.performClick()
        val screens = setOf(MenuActivity::class.java.name, PlayerGateDialogActivity::class.java.name)
        var started: Intent? = null
        idleUntil {
            // Drains the started-activity queue until an intent targets a watched screen, dropping
            // unrelated starts. An empty queue ends the sequence with null, and the wait goes on.
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className in screens }
            started != null
        }
        return started!!
    }

    @Test
    fun aTapOpensTheMenuAfterPlay() {
        val started = tapTheMenuButton()
        assertEquals(MenuActivity::class.java.name, started.component!!.className)
        assertEquals(MenuSettingType.DISCOVERY_HOME_POST_PLAY, started.getSerializableExtra(MenuActivity.EXTRA_MENU_SETTING_TYPE))
    }

    @Test
    fun withTheGateSetForTheMenuATapOpensTheGateFirst() {
        // Added before the tap so that the config the platform loads puts a gate, with an age
        // range of 18 to 100, on the in-game menu.
        server.sdkConfig().add("ngpPlayerGateConfig", JsonObject().apply {
            add("gateLocations", JsonArray().apply { add("IN_GAME_MENU") })
            addProperty("maximumGateFailures", 2)
            add("playerAgeGate", JsonObject().apply {
                addProperty("minimumAllowedAgeYears", 18)
                addProperty("maximumAllowedAgeYears", 100)
            })
        })
        val started = tapTheMenuButton()
        assertEquals(PlayerGateDialogActivity::class.java.name, started.component!!.className)
        assertEquals(PlayerGateLocation.IN_GAME_MENU, started.getSerializableExtra("PlayerGateDialogActivity_player_gate_location"))
    }
}

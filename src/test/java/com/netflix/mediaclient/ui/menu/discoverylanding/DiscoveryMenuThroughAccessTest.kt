/*
 * Runs the whole path from a signed-in game to the discovery menu under Robolectric. openMenuWith
 * seeds the GameServer, starts a fresh platform process and the game activity, and signs in
 * through the headless-login broadcast. It then asks the game for access and builds MenuActivity
 * from the intent the SDK started. Tests wait on Compose semantics or view model state through
 * idleUntil, which advances the main looper in 10 ms steps. stop tears down in reverse: it waits
 * for Compose, destroys the menu if still alive, resets the process, closes the server and clears
 * its endpoint property.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.quavorio.MainActivity
import host.Engine
import host.FreshProcess
import host.server.GameServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The discovery menu as player access opens it over the game: the SDK config's home experience
 * (SHOW_DISCOVERY_HOME) or post-login navigation (SHOW_DISCOVERY_PROFILE_GATE) turns a granted
 * access into SdkUiImpl's show-home-menu flow, which starts MenuActivity; confirming the profile
 * at the gate closes the menu and gives the game its player.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoveryMenuThroughAccessTest {
    /**
     * An empty compose rule attaches to whichever Compose activity runs; here that is
     * MenuActivity, built by hand rather than launched by the rule.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The server is started as the test instance is built, ahead of the platform start in
     * openMenuWith.
     */
    private val server = GameServer.startAsEndpoint()
    private lateinit var menu: ActivityController<MenuActivity>
    private lateinit var game: MainActivity

    @After
    fun stop() {
        compose.waitForIdle()
        // The isInitialized check covers tests that fail before the menu exists, and a menu the
        // test already destroyed is not driven through its lifecycle again.
        if (::menu.isInitialized && !menu.get().isDestroyed) menu.pause().stop().destroy()
        FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Polls done and fails with an IllegalStateException after 20 seconds. Each round runs 10 ms
     * of main-looper time and sleeps 10 ms of real time, so work on other threads can progress.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The game starts with [configKey] set in the SDK config, its member signs in and asks for access. */
    private fun openMenuWith(configKey: String) {
        // Only the given key is set to DISCOVERY_HOME; the other key stays unset, so the key a
        // test passes picks the home route or the profile-gate route.
        server.sdkConfig().addProperty(configKey, "DISCOVERY_HOME")
        server.addAccount("A1", "CURRENT_MEMBER")
        server.addProfile("A1", "A1", "Ada", "player-1", null, "en-GB")
        server.addLogin("ada@example.com", "secret", "A1")
        (1..4).forEach { server.addGame(it, "Game $it", "com.example.game$it", "Synopsis $it", "Studio $it") }
        server.setCurrentGame(1)
        server.addMenuSection("puzzles", "Puzzles", 2, 3, 4)
        // Engine is reset before the fresh process starts, so no engine state from an earlier test
        // reaches the new platform.
        Engine.reset()
        val platform = FreshProcess.start(app)
        game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The login broadcast is sent only once the platform reports it is initialized.
        idleUntil { platform.isInitialized() }
        // Credentials go through the headless-login broadcast; completion is seen when the app
        // sends the COMPLETE action, which shadowOf(app) records among broadcastIntents.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ada@example.com").putExtra("password", "secret"))
        // The recorded broadcast list is read while holding its lock, since the platform may add
        // to it from another thread.
        idleUntil { shadowOf(app).broadcastIntents.let { synchronized(it) { it.any { it.action == "com.netflixgames.HEADLESS_LOGIN_COMPLETE" } } } }

        // Access is asked for only after the headless login completed, so it is requested for the
        // signed-in member.
        game.showNetflixAccessUI()
        var started: Intent? = null
        // nextStartedActivity removes each intent it returns, so the loop drops other starts until
        // one targets MenuActivity, and it keeps that one in started.
        idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MenuActivity::class.java.name }?.also { started = it } != null }
        // The menu is built from the intent the SDK actually started, so that intent's extras
        // decide what the menu shows.
        menu = Robolectric.buildActivity(MenuActivity::class.java, started).setup()
        // Both config keys must lead to DiscoveryMenuFragment under its tag; a missing fragment
        // fails on the non-null assertion.
        assertEquals(DiscoveryMenuFragment::class.java, menu.get().supportFragmentManager.findFragmentByTag(DiscoveryMenuFragment.TAG)!!.javaClass)
    }

    /**
     * Draws the decor view into an ARGB bitmap and writes it as a PNG under target; the class's
     * native graphics mode makes the drawing real rather than blank.
     */
    private fun screenshot(name: String) {
        val root = menu.get().window.decorView.rootView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theHomeExperienceOpensTheDiscoveryHomeOverTheGame() {
        openMenuWith("ngpHomeExperience")
        // The section title appearing shows that the page loaded from the server, and the current
        // game's title must be shown with it.
        idleUntil { compose.onAllNodesWithText("Puzzles").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Game 1").fetchSemanticsNodes().isNotEmpty())
    }

    // The menu settings ask the game server for the games logo and keep it for the menu, which shows it.
    @Test
    fun theMenuSettingsFetchTheGamesLogo() {
        openMenuWith("ngpHomeExperience")
        // The view model comes from the menu activity's own store, so it is the instance the menu
        // is using, not a new one.
        val settings = ViewModelProvider(menu.get())[MenuSettingsViewModel::class.java]
        // The first wait checks that the model holds the server's logo URL. The second checks that
        // the server served it, running Compose to idle each round so the drawing that loads the
        // image proceeds.
        idleUntil { settings.gamesLogo.value == server.logoUrl() }
        idleUntil { compose.waitForIdle(); server.logoServed() }
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheHomeExperienceOpensTheLandscapeHome() {
        openMenuWith("ngpHomeExperience")
        idleUntil { compose.onAllNodesWithText("Puzzles").fetchSemanticsNodes().isNotEmpty() }
        // The land qualifier must switch the home to its landscape layout; tags are looked up in
        // the unmerged tree because merged semantics can fold child nodes into their parents.
        compose.onNodeWithTag("DiscoveryHome_landscape", useUnmergedTree = true).assertExists()
        compose.onNodeWithTag("DiscoveryHome_landscape_continue_playing_expanded", useUnmergedTree = true).assertExists()
        compose.onNodeWithTag("DiscoveryHome_landscape_depp", useUnmergedTree = true).assertExists()
        assertTrue(compose.onAllNodesWithText("Game 1").fetchSemanticsNodes().isNotEmpty())
        screenshot("menu-discovery-home-landscape")
    }

    @Test
    fun thePostLoginNavigationOpensTheProfileGateOverTheGame() {
        openMenuWith("ngpPostLoginNavigation")
        // Post-login navigation shows the profile gate with the current profile and a switch
        // option, and the later wait shows that the discovery sections load as well.
        idleUntil { compose.onAllNodesWithText("Who's playing?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ada").assertExists()
        compose.onNodeWithText("Switch Profile").assertExists()
        idleUntil { compose.onAllNodesWithText("Puzzles").fetchSemanticsNodes().isNotEmpty() }
        screenshot("menu-discovery-profile-gate")

        // The player confirms the profile shown: the menu closes and the game gets its player.
        compose.onNodeWithText("Ada").performClick()
        // Clicking the profile only finishes the menu; the test destroys it itself, since an
        // ActivityController moves through the lifecycle only when told to.
        idleUntil { menu.get().isFinishing }
        menu.pause().stop().destroy()
        // The sign-in flag is checked after the menu is destroyed, so the player is observed on
        // the game once the menu is gone.
        idleUntil { game.getIsUserSignedIn() }
    }
}

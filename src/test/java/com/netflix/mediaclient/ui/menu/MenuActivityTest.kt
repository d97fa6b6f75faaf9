/*
 * Opens the in-game menu through the UI API's show-home-menu flow on a signed-in platform whose
 * server holds a page for the current game. Tests then check the discovery fragment, its composed
 * sections, Back, and where the social entries lead. openMenu starts the flow undispatched, so the
 * menu's start intent is recorded before MenuActivity is built from it. Tests that depend on the
 * SDK config set it on the server before openMenu, because the platform starts inside it. Teardown
 * waits for Compose, destroys the menu if it was built, resets the provider and closes the server.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.games.discovery.SignedInPlatform
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.nfgsdk.internal.GameAppContext
import host.server.GameServer
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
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
import org.robolectric.annotation.GraphicsMode

/**
 * The game's menu as SdkUiImpl's show-home-menu flow opens it: MenuActivity with the discovery
 * menu over the server stand-in's page for the current game (its billboard and sections), its
 * Back, and the social screens its entries open.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = SignedInPlatform.serverWithGames()
    private lateinit var menu: ActivityController<MenuActivity>

    @After
    fun stop() {
        compose.waitForIdle()
        if (::menu.isInitialized) menu.pause().stop().destroy()
        SignedInPlatform.resetProvider()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** The menu as SdkUiImpl's show-home-menu flow opens it on the signed-in platform. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun openMenu() {
        SignedInPlatform.start()
        GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            GameAppContext.getInstance(app).uiApi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_POST_PLAY)
        }
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, started.component!!.className)
        menu = Robolectric.buildActivity(MenuActivity::class.java, started).setup()
    }

    /**
     * The view model is scoped to the activity, so every call returns the same instance the menu
     * uses.
     */
    private fun menuModel() = ViewModelProvider(menu.get())[MenuSettingsViewModel::class.java]

    /**
     * Takes one intent from the application's queue. It returns null once the queue is empty,
     * which ends the generateSequence calls that use it.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** The menu's Friends, Blocked players and Online visibility each open the screen named (in that order). */
    private fun socialEntriesOpen(vararg screens: String) {
        // Pairs each opener with the expected screen by position. zip drops any opener left
        // without a name.
        listOf(menuModel()::openFriends, menuModel()::openBlockedPlayers, menuModel()::openOnlineVisibility).zip(screens).forEach { (open, screen) ->
            open()
            // Drains started intents until the expected screen appears and discards the others, so
            // each entry's check starts after the previous match.
            SignedInPlatform.idleUntil { generateSequence { nextStarted() }.any { it == screen } }
        }
    }

    @Test
    fun theHomeMenuFlowOpensTheDiscoveryMenuWithTheGamesBillboardAndSections() {
        openMenu()
        assertTrue(menu.get().supportFragmentManager.findFragmentByTag(DiscoveryMenuFragment.TAG) is DiscoveryMenuFragment)

        // Waits until the Puzzles section has been composed, which shows that the game's page has
        // loaded from the server.
        SignedInPlatform.idleUntil { compose.onAllNodesWithText("Puzzles").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Resume Game").assertExists()

        val root = menu.get().window.decorView.rootView
        // NATIVE graphics mode lets the view draw real pixels into this bitmap, which is then
        // written as a PNG under target.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(shot))
        File("target/menu-discovery-home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // The signed-in profile has no handle yet: Back, as the menu's close, sends it to the profile
    // selector and closes the menu.
    @Test
    fun backSendsAProfileWithoutAHandleToTheProfileSelectorAndCloses() {
        openMenu()
        // Waits for the view model to hold the current profile, so Back acts on the signed-in
        // profile that has no handle.
        SignedInPlatform.idleUntil { menuModel().currentProfile != null }
        menu.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(menu.get().isFinishing)
        // The profile selector is matched by its class name as a string while the queue is
        // drained.
        SignedInPlatform.idleUntil { generateSequence { nextStarted() }.any { it == "com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity" } }
    }

    // The menu's Friends, Blocked players and Online visibility open the social web view's pages
    // where the SDK config chooses the web view social UI, the native screens where it does not.
    @Test
    fun theSocialEntriesOpenTheWebViewWhereTheConfigChoosesIt() {
        // Set before openMenu, because openMenu starts the platform that fetches the config.
        server.sdkConfig().addProperty("ngpSocialExperience", "WEBVIEW")
        openMenu()
        // All three entries expect the same web view activity.
        socialEntriesOpen(*Array(3) { SocialWebViewActivity::class.java.name })
    }

    @Test
    fun theSocialEntriesOpenTheNativeScreensOtherwise() {
        server.sdkConfig().addProperty("ngpSocialExperience", "NATIVE")
        openMenu()
        socialEntriesOpen(FriendsListActivity::class.java.name, BlockedPlayersActivity::class.java.name, OnlineVisibilityActivity::class.java.name)
    }
}

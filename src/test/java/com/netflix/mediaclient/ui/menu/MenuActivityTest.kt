package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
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
 * menu over the server stand-in's page for the current game (its billboard and sections).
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

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun theHomeMenuFlowOpensTheDiscoveryMenuWithTheGamesBillboardAndSections() {
        SignedInPlatform.start()
        GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            GameAppContext.getInstance(app).uiApi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_POST_PLAY)
        }
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, started.component!!.className)
        menu = Robolectric.buildActivity(MenuActivity::class.java, started).setup()
        assertTrue(menu.get().supportFragmentManager.findFragmentByTag(DiscoveryMenuFragment.TAG) is DiscoveryMenuFragment)

        SignedInPlatform.idleUntil { compose.onAllNodesWithText("Puzzles").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Resume Game").assertExists()

        val root = menu.get().window.decorView.rootView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(shot))
        File("target/menu-discovery-home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

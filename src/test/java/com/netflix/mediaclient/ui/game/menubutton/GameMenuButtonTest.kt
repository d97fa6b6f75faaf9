/*
 * Tests the floating menu button and the notification popups shown over a game activity under
 * Robolectric. Before each test the engine is reset, the fresh-process state is started,
 * MainActivity is built and a GameMenuButtonManager with a no-op callback is created. Tests show
 * the button in a corner and find its popup through the application's shadow. They then check the
 * header collapse, the notification's margin and gravity, and the slide animations' visibility and
 * translation by advancing the main looper clock.
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonView
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewRightAligned
import com.netflix.mediaclient.ui.impl.SdkUICLImpl
import com.netflix.mediaclient.util.ScreenUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopupWindow
import com.quavorio.MainActivity
import host.Engine
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameMenuButtonTest {
    private lateinit var game: MainActivity
    private lateinit var manager: GameMenuButtonManager

    @Before
    fun startGame() {
        // The engine is reset before the process state starts, so the game activity begins from a
        // clean engine.
        Engine.reset()
        host.FreshProcess.start(org.robolectric.RuntimeEnvironment.getApplication())
        game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        manager = GameMenuButtonManager(SdkUICLImpl, game.application) {}
    }

    @Test
    fun menuButtonShowsOverTheGameWithAWelcomeThatCollapses() {
        manager.show(null, game, Location.TopRight)
        // Showing posts work to the main looper, and running it creates the popup window read
        // below.
        shadowOf(Looper.getMainLooper()).idle()

        val popup = shadowOf(game.application).latestPopupWindow
        assertTrue(popup.isShowing)
        val header = (popup.contentView as GameMenuButtonView).findViewById<TextView>(R.id.message_header)!!
        assertEquals(View.VISIBLE, header.visibility)

        // Advancing exactly ANIMATE_COLLAPSE_TIME_MS collapses the welcome header to GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameMenuButtonView.ANIMATE_COLLAPSE_TIME_MS))
        assertEquals(View.GONE, header.visibility)

        manager.hide(game)
        assertFalse(popup.isShowing)
    }

    @Test
    fun notificationStaysLeftOfTheMenuButton() = runTest {
        manager.show(null, game, Location.TopRight)
        shadowOf(Looper.getMainLooper()).idle()
        // The notification gets the manager so it can read where the menu button sits.
        val notification = NotificationPopupWindow(game, manager)
        val defaultMargin = game.resources.getDimensionPixelSize(R.dimen.netflix_popup_margin)

        var shownBlockRan = false
        notification.showAnimated(game, GameMenuButtonViewRightAligned(game)) { shownBlockRan = true }

        assertTrue(shownBlockRan)
        val menuLeft = manager.getRectOnScreen(game).left
        val width = ScreenUtils.getScreenBounds(game).width()
        // The right margin is the distance from the button's left edge to the screen's right edge,
        // plus the default margin. For example, a 480 px screen, a button left edge at 400 and a
        // margin of 16 give 96, which keeps the notification left of the button.
        assertEquals(width - menuLeft + defaultMargin, notification.getHorizontalMargin(Gravity.TOP or Gravity.RIGHT))

        manager.hide(game)
        // Once the button is hidden, the margin falls back to the default.
        assertEquals(defaultMargin, notification.getHorizontalMargin(Gravity.TOP or Gravity.RIGHT))
    }

    @Test
    @Config(qualifiers = "ar")
    fun inAnRtlLanguageTheNotificationTakesTheTopLeftCorner() = runTest {
        val notification = NotificationPopupWindow(game, manager)
        val content = GameMenuButtonViewRightAligned(game)

        notification.showAnimated(game, content) {}

        // The gravity is read from the window layout params of the content's root view.
        val gravity = (content.rootView.layoutParams as WindowManager.LayoutParams).gravity
        assertEquals(Gravity.TOP or Gravity.LEFT, gravity)
    }

    @Test
    fun notificationSlidesInVisibleAndIsHiddenWhenItHasSlidOut() {
        val view = GameMenuButtonViewRightAligned(game)
        view.visibility = View.INVISIBLE
        view.animationIn(300L, animationStartX = 200)
        // animationIn makes the view visible at once, before the slide runs.
        assertEquals(View.VISIBLE, view.visibility)

        var outEnded = false
        view.animationOut(300L, animationEndX = 200) { outEnded = true }
        // The view stays visible while sliding out; only when the 300 ms have passed does it
        // become INVISIBLE, left at translationX 200.
        assertEquals(View.VISIBLE, view.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300L))

        assertTrue(outEnded)
        assertEquals(View.INVISIBLE, view.visibility)
        assertEquals(200f, view.translationX)
    }

    @Test
    fun notificationShownAgainWhileSlidingOutStaysVisible() {
        val view = GameMenuButtonViewRightAligned(game)
        view.animationOut(300L, animationEndX = 200)

        // Starting animationIn while the slide-out is still running must override it, so the view
        // ends visible at translation 0 rather than hidden at 200.
        view.animationIn(300L, animationStartX = 200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300L))

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(0f, view.translationX)
    }
}

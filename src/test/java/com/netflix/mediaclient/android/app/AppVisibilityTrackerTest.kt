/*
 * Checks the activity-lifecycle tracker that a NetflixPlatform exposes as
 * agentRegistry.activityCallbacks. Robolectric activity controllers drive the game's MainActivity
 * and SdkScreen instances through their lifecycle steps. Two listeners append to one shared events
 * list in call order, so each test compares an exact sequence of foreground, background and SDK-UI
 * transitions and then checks the tracker's flags.
 */
package com.netflix.mediaclient.android.app

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.visibility.SdkUiVisibilityMonitor
import com.quavorio.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The platform's agent registry tracks the app's activities: the game going to the background and
 * back, and an SDK screen shown over it.
 */
@RunWith(RobolectricTestRunner::class)
class AppVisibilityTrackerTest {
    /**
     * A minimal SdkBaseActivity whose fixed name, result and screen values only fill in the
     * abstract members; the tracker counts its instances as SDK UI.
     */
    class SdkScreen : SdkBaseActivity() {
        override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown
        override val netflixActivityResult = NetflixActivityResult.EndUiFlow
        override val uiScreen = AppView.ngdpUi

        override fun onCreate(savedInstanceState: Bundle?) {
            // setTheme must run before super.onCreate so that an AppCompat theme is in place when
            // the base class builds its window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * JUnit makes a new test instance for each test, so this list starts empty in every test.
     */
    private val events = mutableListOf<String>()
    private lateinit var tracker: AppVisibilityTracker

    @Before
    fun setUp() {
        // Runs before the tracker is built, so every test starts from the state that
        // FreshProcess.start sets up for the application.
        host.FreshProcess.start(org.robolectric.RuntimeEnvironment.getApplication())
        val app: Application = RuntimeEnvironment.getApplication()
        // Only the application, its package name and the shared Gson are real here; the id is
        // fixed at 1 and there is no cached id.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1L
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson() = GsonProvider.get()
        }
        // The platform is built with no agents and is never started; the test uses only the
        // tracker held by its registry.
        tracker = NetflixPlatform(context, emptyList(), emptyList()).agentRegistry.activityCallbacks
        tracker.addForegroundStateChangeListener(object : ForegroundMonitor.ForegroundStateChangeListener {
            override fun onForeground(monitor: ForegroundMonitor) { events += "foreground" }
            override fun onBackground(monitor: ForegroundMonitor) { events += "background" }
        })
        tracker.addSdkWindowVisibilityChangeListener(object : SdkUiVisibilityMonitor.SdkWindowVisibilityChangeListener {
            override fun onSdkUiShown() { events += "sdk shown" }
            override fun onSdkUiHidden() { events += "sdk hidden" }
        })
    }

    @Test
    fun theGameGoingToTheBackgroundAndBackIsSeen() {
        // setup() runs create, start and resume, which makes the game the started, current
        // activity and fires the first foreground event.
        val game = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(tracker.isInForeground)
        assertSame(game.get(), tracker.currentActivity)

        // Stopping the only started activity puts the app in the background; start().resume() then
        // gives the third event, a second foreground.
        game.pause().stop()
        assertTrue(tracker.isInBackground)
        game.start().resume()

        assertEquals(listOf("foreground", "background", "foreground"), events)
        assertFalse(tracker.isSdkUiVisible)
    }

    @Test
    fun anSdkScreenOverTheGameIsShownOnceAndHiddenWhenTheLastCloses() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Two SDK screens are stacked over the game, but the expected events contain only one "sdk
        // shown", so the second screen adds no event.
        val first = Robolectric.buildActivity(SdkScreen::class.java).setup()
        val second = Robolectric.buildActivity(SdkScreen::class.java).setup()
        assertTrue(tracker.isSdkUiVisible)

        // One SDK screen is still open, so visibility stays true and no hidden event fires yet.
        first.pause().stop().destroy()
        assertTrue(tracker.isSdkUiVisible)
        second.pause().stop().destroy()

        // The game stays started throughout, so the app never leaves the foreground.
        assertEquals(listOf("foreground", "sdk shown", "sdk hidden"), events)
        assertFalse(tracker.isSdkUiVisible)
    }
}

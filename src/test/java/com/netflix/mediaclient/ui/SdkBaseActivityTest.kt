/*
 * Verifies that SdkBaseActivity reports network changes to onNetworkChange only after the
 * connection state has held for a full second. The timer restarts at each callback. A report of a
 * network while already connected produces nothing. Time is moved only through the main looper's
 * fake clock, so the millisecond boundaries are exact.
 */
package com.netflix.mediaclient.ui

import android.os.Bundle
import android.os.Looper
import com.netflix.cl.model.AppView
import host.Device
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An SDK screen hears of network changes once they settle, not of each callback. */
@RunWith(RobolectricTestRunner::class)
class SdkBaseActivityTest {
    class SdkScreen : SdkBaseActivity() {
        override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown
        override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
        override val uiScreen = AppView.ngdpUi
        var networkChanges = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }

        override fun onNetworkChange() {
            networkChanges++
        }
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due; no
     * real time passes.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aLossAndReturnWithinASecondIsOneChangeAndAReportedNetworkAgainIsNone() {
        val controller = Robolectric.buildActivity(SdkScreen::class.java).setup()
        val screen = controller.get()

        Device.networkLost(screen)
        idle(500)
        Device.networkAvailable(screen, false)
        // Worked timing: loss at 0 ms, return at 500 ms, then 999 ms more is 1499 ms in all, and
        // the count is still 0. The next 1 ms reaches 1000 ms after the return, not after the
        // loss, so the settle delay counts from the last callback.
        idle(999)
        assertEquals(0, screen.networkChanges)
        idle(1)
        assertEquals(1, screen.networkChanges)

        // Already connected: another available network is no change.
        Device.networkAvailable(screen, false)
        // Two seconds is well past the settle delay, so a change caused by this report would
        // already have been counted.
        idle(2000)
        assertEquals(1, screen.networkChanges)
        controller.pause().stop().destroy()
    }
}

/*
 * Unit-tests AccessClientImpl over a hand-written PlayerAccessService that records each delegated
 * call as a string in calls. Each test can therefore assert which service methods ran, in what
 * order and with which arguments. Service methods that no test reaches return fixed empty or error
 * values. requestPlayerAccess answers through a callback on the main looper, which the test
 * advances until the answer arrives.
 */
package com.netflix.games.player.access

import android.app.Activity
import android.os.Looper
import com.netflix.games.NetflixResult
import com.netflix.games.client.ClientSession
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's access API hands each call on to the player access service. */
@RunWith(RobolectricTestRunner::class)
class AccessClientImplTest {
    /**
     * JUnit creates a new instance per test, so this list starts empty in each test.
     */
    private val calls = mutableListOf<String>()
    private val service = object : PlayerAccessService {
        override suspend fun requestPlayerAccess(showNetflixUi: Boolean): NetflixResult<PlayerAccessInfo> {
            calls += "requestPlayerAccess($showNetflixUi)"
            // A fixed member answer; the test reads back its player id.
            return NetflixResult.withData(PlayerAccessInfo("player-1", MembershipStatus.MEMBER))
        }
        override fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit> {
            calls += "showButton($location)"
            return NetflixResult.withData(Unit)
        }
        override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
            calls += "hideButton"
            return NetflixResult.withData(Unit)
        }
        override suspend fun showParentalGate(): NetflixResult<ParentalGateResult> {
            calls += "parentalGate"
            return NetflixResult.withData(ParentalGateResult.Passed)
        }
        // These members only fill out the interface; no test calls them, and none of them records
        // a call.
        override suspend fun checkAccess(): CheckAccessResult = CheckAccessResult.initial()
        override suspend fun resetAccessResult() = Unit
        override fun observeCheckAccessResult(): Flow<CheckAccessResult> = emptyFlow()
        override suspend fun getPlayerIdentity(): NetflixResult<String> = NetflixResult.withError(-2)
        override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> = NetflixResult.withError(-2)
        override fun addEventHandler(handler: EventHandler) = Unit
        override fun removeEventHandler(handler: EventHandler) = Unit
        override fun showUpgradeMembership() = Unit
    }
    /**
     * An empty ClientSession, which is enough for the client to be built.
     */
    private val api = AccessClientImpl(service, object : ClientSession {})

    @Test
    fun requestPlayerAccessAsksWithoutNetflixUiAndAnswersOnTheMainThread() {
        var answer: NetflixResult<PlayerAccessInfo>? = null
        var onMain = false
        // The callback stores the result and records whether it ran on the main looper.
        api.requestPlayerAccess { answer = it; onMain = Looper.myLooper() == Looper.getMainLooper() }
        // Polls without a deadline until the callback has run.
        while (answer == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals("player-1", answer!!.data!!.playerId)
        assertEquals(true, onMain)
        // The call was delegated once, with showNetflixUi false.
        assertEquals(listOf("requestPlayerAccess(false)"), calls)
    }

    @Test
    fun theAccessButtonIsShownAtTopRightByDefaultAndHiddenWithoutTheParentalGate() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No location is passed, so the recorded call shows the default, TopRight.
        api.showNetflixAccessButton(activity)
        api.hideNetflixAccessButton(activity)
        // No "parentalGate" entry: hiding the button never goes through showParentalGate.
        assertEquals(listOf("showButton(TopRight)", "hideButton"), calls)
        // The checker handed out is the service instance itself, not a wrapper.
        assertSame(service, api.playerAccessChecker())
    }
}

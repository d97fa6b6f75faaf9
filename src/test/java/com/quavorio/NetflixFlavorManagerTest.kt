/*
 * Checks the game's NetflixFlavorManager and PlayerAccessCallback against a RecordingAccessApi
 * placed on NetflixGames.instance.accessApi before MainActivity is created. The manager registers
 * its event handler with the recording API, so the test can call the handler directly and answer
 * the recorded access requests. Error and success results check NetflixResult's data and error
 * fields and whether the manager's user changes.
 */
package com.quavorio

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerTransferInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The game's Java glue against the SDK's public API: its Java event handler and Java callback
 * receive typed events and results through the API that [NetflixGames] hands out.
 */
@RunWith(RobolectricTestRunner::class)
class NetflixFlavorManagerTest {
  /** Records what the game registers and requests. */
  private class RecordingAccessApi : AccessApi {
    /**
     * Every handler registered, in order; MainActivity's own manager and the test's manager both
     * land here.
     */
    val handlers = mutableListOf<EventHandler>()
    /**
     * Access requests wait here until the test answers them with onResult.
     */
    val accessRequests = mutableListOf<Callback<PlayerAccessInfo>>()

    override fun registerEventHandler(eventHandler: EventHandler) { handlers += eventHandler }
    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) { accessRequests += callback }
    override fun getPlayerAuthorizationCode(callback: Callback<String>) = Unit
    override fun unregisterEventHandler(eventHandler: EventHandler) = Unit
    override fun hideNetflixAccessButton(activity: Activity) = Unit
    override fun showNetflixAccessButton(activity: Activity) = Unit
    override fun showNetflixAccessButton(activity: Activity, location: Location) = Unit
    override fun showParentalGateModal(callback: Callback<ParentalGateResult>) = Unit
    override fun presentUpgradeMembership() = Unit
    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) = Unit
    @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
    override fun showNetflixAccessUIIfNecessary() = Unit
  }

  private val accessApi = RecordingAccessApi()
  private lateinit var manager: NetflixFlavorManager

  private fun player(id: String) = PlayerAccessInfo(id, MembershipStatus.MEMBER)

  @Before
  fun setUp() {
    // Set before the activity is created, so the manager MainActivity makes also registers with
    // the recording API.
    NetflixGames.instance.accessApi = accessApi
    val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
    manager = NetflixFlavorManager(activity)
  }

  @Test
  fun accessLostClearsTheUserAndTheRequestedAccessSignsTheNextPlayerIn() {
    manager.setUser("p1")
    // The engine stand-in's own manager (made in onCreate) registered first; this one is last.
    val handler = accessApi.handlers.last()

    // A change to another player keeps the manager signed in and makes no access request.
    handler.onPlayerAccessChanged(PlayerAccessEvent(current = player("p2"), previous = player("p1")))
    assertTrue(manager.isSignedIn)
    assertTrue(accessApi.accessRequests.isEmpty())

    // When access is lost, the user is cleared and one access request is made.
    handler.onPlayerAccessChanged(PlayerAccessEvent(current = null, previous = player("p1")))
    assertFalse(manager.isSignedIn)

    // Answering that single request with p3 signs p3 in.
    accessApi.accessRequests.single().onResult(NetflixResult.withData(player("p3")))
    assertTrue(manager.isSignedIn)
    assertEquals("p3", manager.m_userProfileId)

    // The game's handler does not implement onPlayerTransfer: the interface's default runs.
    handler.onPlayerTransfer(PlayerTransferInfo("p3", "guest", "key"))
  }

  @Test
  fun anErrorResultCarriesNoDataAndLeavesTheUser() {
    // -3 is used only as a value to compare; Error is compared by equality.
    val error: NetflixResult<PlayerAccessInfo> = NetflixResult.withError(-3, "no profile")
    assertNull(error.data)
    assertEquals(Error(-3, "no profile"), error.error)

    manager.setUser("p1")
    // An error result leaves the user p1 in place; the success result below replaces it with p2.
    PlayerAccessCallback(manager).onResult(error)
    assertEquals("p1", manager.m_userProfileId)

    val success = NetflixResult.withData(player("p2"))
    assertNull(success.error)
    PlayerAccessCallback(manager).onResult(success)
    assertEquals("p2", manager.m_userProfileId)
  }
}

/*
 * The game's player access calls. Results come back through a Callback, and access changes arrive
 * through registered EventHandlers.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/**
 * The game's access to the player: requesting access, the Netflix access button, the parental
 * gate, membership upgrade and access events.
 */
interface AccessApi {
  fun getPlayerAuthorizationCode(callback: Callback<String>)

  /**
   * Handlers stay registered until unregisterEventHandler is called with the same handler.
   */
  fun registerEventHandler(eventHandler: EventHandler)

  fun unregisterEventHandler(eventHandler: EventHandler)

  fun hideNetflixAccessButton(activity: Activity)

  fun showNetflixAccessButton(activity: Activity)

  /**
   * TopRight is the only Location there is.
   */
  fun showNetflixAccessButton(activity: Activity, location: Location)

  /**
   * The callback receives the player who has access, with their membership status.
   */
  fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>)

  fun showParentalGateModal(callback: Callback<ParentalGateResult>)

  fun presentUpgradeMembership()

  fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>)

  @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
  fun showNetflixAccessUIIfNecessary()
}

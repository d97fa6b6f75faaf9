/*
 * Static factories, so Java callers can build profile results.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Error

/**
 * Each factory sets exactly one of profile and error.
 */
object ProfileResults {
  @JvmStatic
  fun success(profile: Profile): ProfileResult = ProfileResult(profile, null)

  /**
   * The bare error code is wrapped in an Error.
   */
  @JvmStatic
  fun failure(error: Int): ProfileResult = ProfileResult(null, Error(error))
}

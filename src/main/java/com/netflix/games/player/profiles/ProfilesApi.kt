/*
 * Declares the profile calls a game makes. getCurrentProfile answers at once with a NetflixResult.
 * Changing or resetting the preferred language and looking up other players' profiles answer later
 * through a Callback. Event handlers are added and removed through the register and unregister
 * pair.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/**
 * The current profile, its preferred language, other players' profiles and profile events.
 */
interface ProfilesApi {
  fun registerEventHandler(handler: ProfileEventHandler)

  fun unregisterEventHandler(handler: ProfileEventHandler)

  fun getCurrentProfile(): NetflixResult<CurrentProfile>

  fun resetPreferredLanguage(callback: Callback<String>)

  fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>)

  fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>)
}

/*
 * Queries answer through callbacks. getPresenceInfo answers once for the whole id list, as a map
 * of String to each player's own result or error. removeFriend's callback gets a String.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

/**
 * The player's friends, blocks and their presence, and the social panels.
 */
interface SocialApi {
  fun getBlocks(callback: Callback<List<Profile>>)

  fun getFriends(callback: Callback<List<Profile>>)

  fun getPresenceInfo(profileIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>)

  fun registerEventHandler(handler: SocialEventHandler)

  fun removeFriend(profileId: String, callback: Callback<String>)

  fun showBlockPlayerModal(profileId: String)

  fun showReportPlayerModal(profileId: String)

  fun showSocialModal(profileId: String)

  fun unregisterEventHandler(handler: SocialEventHandler)
}

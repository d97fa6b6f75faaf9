/*
 * Extension functions give the menu counts and settings built from SocialRepo's own calls. The
 * counts are maps over the observed lists, so they change whenever a refresh stores a new list.
 * The visibility setting goes through one file-level field: requestOnlineVisibilitySetting writes
 * it and getCachedOnlineVisibilitySetting reads it. The cached read stays null until a fetch
 * succeeds.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialModule
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * What the menu asks of the social repository under its own names (written from
 * MenuSettingsViewModel's calls), over the repository's members.
 */

/** The friend requests waiting for the player. */
fun SocialRepo.observePendingInvitesCount(): Flow<Int> = observeFriendRequests().map { it.size }

/** The friends who are online now. */
fun SocialRepo.observeAvailableFriendsCount(): Flow<Int> =
    observeFriends().map { friends -> friends.count { it.availability == AvailabilityStatus.Available } }

@Volatile
private var lastOnlineVisibility: OnlineVisibilitySetting? = null

/** The online visibility last read from the server in this process, if any. */
fun SocialRepo.getCachedOnlineVisibilitySetting(): OnlineVisibilitySetting? = lastOnlineVisibility

/** Reads the online visibility from the server and keeps it for [getCachedOnlineVisibilitySetting]. */
suspend fun SocialRepo.requestOnlineVisibilitySetting(): NetflixResult<OnlineVisibilitySetting> =
    fetchOnlineVisibility().also { result -> result.data?.let { lastOnlineVisibility = it } }

/** The player's social settings: the online visibility is the one the server keeps. */
suspend fun SocialRepo.refreshSocialSettings() {
    // The result is dropped; only the cache write inside requestOnlineVisibilitySetting has any
    // effect.
    requestOnlineVisibilitySetting()
}

/** The social feature flags come with the SDK config; they are read again from it. */
fun SocialRepo.refreshSocialFeatureFlags(): SocialFeatureFlags = SocialModule.socialService.disable()

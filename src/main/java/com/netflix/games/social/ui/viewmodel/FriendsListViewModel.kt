/*
 * Exposes the stored invitations and friends as StateFlows and refreshes both on reconnect.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.SocialPlayersViewModel
import kotlinx.coroutines.flow.StateFlow

/** The friends list: the player's incoming invitations and friends. */
class FriendsListViewModel(private val repo: SocialRepo, view: AppView) : SocialPlayersViewModel(repo, view) {
    val friendRequests: StateFlow<List<SocialPlayer>> = repo.observeFriendRequests().asState()

    val friends: StateFlow<List<SocialPlayer>> = repo.observeFriends().asState()

    /**
     * Order matters: when both refreshes fail, the friend requests' error is the one shown.
     */
    override suspend fun reload() = listOf(repo.refreshFriendRequests(), repo.refreshFriends())

    /**
     * FriendsState's handler calls this when AddFriendsClicked arrives, instead of passing that
     * event on.
     */
    fun openFindFriends() {
        navigation().postValue(SocialNavigationEvent.OpenFindFriends)
    }
}

/** The friends list's view model is the one [GameViewModelFactory] makes. */
typealias GameViewModel = FriendsListViewModel

typealias FriendsListViewModelFactory = GameViewModelFactory
